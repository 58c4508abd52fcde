/*
 * Builds the picture and video lists for the media library screen from files in local storage.
 * getPicList and getVideoList each read two folders: the user's own folder, and the direct-storage
 * folder listed together with the user id. Each keeps the files that pass hasFileFilter and turns
 * them into MediaFileBeans whose iotid and device name come from separationIotId. The sorted list
 * then goes through addTitleMediaFileBeanMap, which puts a title bean before each day's files and
 * stores each day's group in the picture or video map field. Any exception during a build is
 * printed, and the method returns null instead of a list.
 */
package com.ml.yunmonitord.viewmodel;

import android.text.TextUtils;

import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.MediaFileBean;
import com.ml.yunmonitord.model.MediaFileFilterBean;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.FileNameUtils;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 摄像头首页媒体库界面本地视频或图片列表展示
 */
public class MediaFileListDetailedAllFragmentViewModel extends BaseFragmentViewModel {
    /**
     * Day groups from picture builds, keyed by formatTimeToZore of a group's time. Each list holds
     * the group's title bean followed by its files. Only addMediaFileBeanToTimeMap writes here,
     * with type 0.
     */
    private Map<Long, ArrayList<MediaFileBean>> mTimeTypePicMediaFileBeanMap = new HashMap<>();//key=(long)time,value=ArrayList<MediaFileBean>
    /**
     * Day groups from video builds, in the same layout as the picture map. Only
     * addMediaFileBeanToTimeMap writes here, with type 1.
     */
    private Map<Long, ArrayList<MediaFileBean>> mTimeTypeVideoMediaFileBeanMap = new HashMap<>();//key=(long)time,value=ArrayList<MediaFileBean>

    @Override
    public void clearDataFor0nDestroyView() {

    }

    /**
     * Returns the pictures as one flat list with a title bean between days, or null if anything
     * throws. A null filter keeps every file.
     */
    public List<MediaFileBean> getPicList(MediaFileFilterBean fileFilterBean) {
        ArrayList<MediaFileBean> mediaList = new ArrayList<>();
        List<MediaFileBean> returnList = null;
        try {
            // Without user info there is no user folder, so the name list below is empty and only
            // the direct folder contributes.
            String picFilePthUid = UserInfoController.getInstance().getUserInfoBean() == null ? null : FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean().getUserId());
            List<String> picNameList = picFilePthUid == null ? new ArrayList<String>() : CacheUtil.getFolder(new File(picFilePthUid), CacheUtil.imageType());
            for (int i = 0; i < picNameList.size(); i++) {
                String picName = picNameList.get(i);
                // The file's last-modified time serves as its creation time for the filter, for
                // sorting and for day grouping.
                long pictureCreatTime = new File(picFilePthUid + picName).lastModified();
                if (hasFileFilter(fileFilterBean, picName, pictureCreatTime)) {
                    MediaFileBean mediaFileBean = new MediaFileBean();
                    mediaFileBean.setFilePath(picFilePthUid + picName);
                    mediaFileBean.setSelect(false);
                    mediaFileBean.setTitle(false);
                    // Index 0 becomes the iotid and index 1 the device name. Both are empty
                    // strings when the name has too few segments.
                    String[] belongDeviceNameId = separationIotId(picName);
                    mediaFileBean.setBelongToDeviceIotid(belongDeviceNameId[0]);
                    mediaFileBean.setBelongToDeviceName(belongDeviceNameId[1]);
                    // Type 0 marks a picture; getVideoList uses 1.
                    mediaFileBean.setFileType(0);
                    mediaFileBean.setFileCreatTime(pictureCreatTime);
                    mediaList.add(mediaFileBean);
                }
            }
            // With no user info the direct folder is still read, with "0" passed as the user id to
            // getFolder.
            String userId = "0";
            if (UserInfoController.getInstance().getUserInfoBean() != null) {
                userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
            }

            // This folder is listed by the ".jpg" suffix together with the user id, while the user
            // folder above is listed with CacheUtil.imageType().
            List<String> directPicNameList = CacheUtil.getFolder(new File(FileUtils.getFileStoragePath4Direct()), ".jpg", userId);
            for (int i = 0; i < directPicNameList.size(); i++) {
                String picName = directPicNameList.get(i);
                long pictureCreatTime = new File(FileUtils.getFileStoragePath4Direct() + picName).lastModified();
                if (hasFileFilter(fileFilterBean, picName, pictureCreatTime)) {
                    MediaFileBean mediaFileBean = new MediaFileBean();
                    mediaFileBean.setFilePath(FileUtils.getFileStoragePath4Direct() + picName);
                    String[] belongDeviceNameId = separationIotId(picName);
                    mediaFileBean.setBelongToDeviceIotid(belongDeviceNameId[0]);
                    mediaFileBean.setBelongToDeviceName(belongDeviceNameId[1]);
                    mediaFileBean.setSelect(false);
                    mediaFileBean.setTitle(false);
                    mediaFileBean.setFileType(0);
                    mediaFileBean.setFileCreatTime(pictureCreatTime);
                    mediaList.add(mediaFileBean);
                }
            }
            //将mediaList进行排序，再按照同一天分成一组
            Collections.sort(mediaList);
            // The sort must come first. addTitleMediaFileBeanMap only starts a new group when
            // neighbouring items fall on different days, so unsorted input would give one day
            // several titles.
            returnList = addTitleMediaFileBeanMap(mediaList, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnList;
    }

    /**
     * A file passes only if its device name matches through hasThisDeviceFile and its time lies
     * within the bounds, where a bound of 0 means no bound on that side. Example: start 1000, stop
     * 0 and a file time of 500 fails the second check. Start 0, stop 2000 and a time of 2500 fails
     * the third. With both bounds set, only times from start to stop inclusive pass.
     */
    private boolean hasFileFilter(MediaFileFilterBean fileFilterBean, String fileName, long fileTime) {
        if (fileFilterBean == null)
            return true;
        if (!hasThisDeviceFile(fileName, fileFilterBean.getFilterDeviceName()))
            return false;
        if (fileFilterBean.getStartTimeInt() != 0 && fileFilterBean.getStopTimeInt() != 0 && (fileFilterBean.getStartTimeInt() > fileTime || fileFilterBean.getStopTimeInt() < fileTime))
            return false;
        if (fileFilterBean.getStartTimeInt() != 0 && fileFilterBean.getStopTimeInt() == 0 && fileFilterBean.getStartTimeInt() > fileTime)
            return false;
        if (fileFilterBean.getStartTimeInt() == 0 && fileFilterBean.getStopTimeInt() != 0 && fileFilterBean.getStopTimeInt() < fileTime)
            return false;
        return true;
    }

    /**
     * Segment 1 of the name, split with FILE_NAME_INTERVAL as a regular expression, must equal the
     * filter name, and a null or empty filter accepts every file. With fewer than two segments the
     * index throws. The catch then accepts the file if the filter is empty or the name contains
     * it.
     */
    private boolean hasThisDeviceFile(String filePath, String deviceName) {
        try {
            String[] nameSplit = filePath.split(FileNameUtils.FILE_NAME_INTERVAL);
            return nameSplit[1].equals(deviceName) || TextUtils.isEmpty(deviceName);
        } catch (Exception e) {
            if (TextUtils.isEmpty(deviceName) || filePath.contains(deviceName)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Does the same two-folder build as getPicList, but lists both folders by ".mp4", gives beans
     * file type 1 and stores the groups in the video map. Returns null if anything throws.
     */
    public List<MediaFileBean> getVideoList(MediaFileFilterBean fileFilterBean) {
        ArrayList<MediaFileBean> mediaList = new ArrayList<>();
        List<MediaFileBean> returnList = null;
        try {
            String picFilePthUid = UserInfoController.getInstance().getUserInfoBean() == null ? null : FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean().getUserId());
            List<String> picNameList = picFilePthUid == null ? new ArrayList<String>() : CacheUtil.getFolder(new File(picFilePthUid), ".mp4");
            for (int i = 0; i < picNameList.size(); i++) {
                String picName = picNameList.get(i);
                long pictureCreatTime = new File(picFilePthUid + picName).lastModified();
                if (hasFileFilter(fileFilterBean, picName, pictureCreatTime)) {
                    MediaFileBean mediaFileBean = new MediaFileBean();
                    mediaFileBean.setFilePath(picFilePthUid + picName);
                    String[] belongDeviceNameId = separationIotId(picName);
                    mediaFileBean.setBelongToDeviceIotid(belongDeviceNameId[0]);
                    mediaFileBean.setBelongToDeviceName(belongDeviceNameId[1]);
                    mediaFileBean.setSelect(false);
                    mediaFileBean.setTitle(false);
                    mediaFileBean.setFileType(1);
                    mediaFileBean.setFileCreatTime(pictureCreatTime);
                    mediaList.add(mediaFileBean);
                }
            }
            String userId = "0";
            if (UserInfoController.getInstance().getUserInfoBean() != null) {
                userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
            }

            List<String> directPicNameList = CacheUtil.getFolder(new File(FileUtils.getFileStoragePath4Direct()), ".mp4", userId);
            for (int i = 0; i < directPicNameList.size(); i++) {
                String picName = directPicNameList.get(i);
                long pictureCreatTime = new File(FileUtils.getFileStoragePath4Direct() + picName).lastModified();
                if (hasFileFilter(fileFilterBean, picName, pictureCreatTime)) {
                    MediaFileBean mediaFileBean = new MediaFileBean();
                    mediaFileBean.setFilePath(FileUtils.getFileStoragePath4Direct() + picName);
                    String[] belongDeviceNameId = separationIotId(picName);
                    mediaFileBean.setBelongToDeviceIotid(belongDeviceNameId[0]);
                    mediaFileBean.setBelongToDeviceName(belongDeviceNameId[1]);
                    mediaFileBean.setSelect(false);
                    mediaFileBean.setTitle(false);
                    mediaFileBean.setFileType(1);
                    mediaFileBean.setFileCreatTime(pictureCreatTime);
                    mediaList.add(mediaFileBean);
                }
            }

            //将mediaList进行排序，再按照同一天分成一组
            Collections.sort(mediaList);
            returnList = addTitleMediaFileBeanMap(mediaList, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnList;
    }

    //分离设备名称与IOTID
    public String[] separationIotId(String fileName) {
        // Needs at least three segments. Example: a name of segments A, B and C gives {A, B},
        // while A and B alone give two empty strings.
        String[] nameSplit = fileName.split(FileNameUtils.FILE_NAME_INTERVAL);
        if (nameSplit.length > 2) {
            return new String[]{nameSplit[0], nameSplit[1]};
        }
        return new String[]{"", ""};
    }

    //分离设备名称与IOTID，取index[1]与index[2]
    public String[] separationIotId2(String fileName) {
        // Works like separationIotId shifted by one segment. Four or more segments A, B, C, D give
        // {B, C}; fewer give two empty strings.
        String[] nameSplit = fileName.split(FileNameUtils.FILE_NAME_INTERVAL);
        if (nameSplit.length > 3) {
            return new String[]{nameSplit[1], nameSplit[2]};
        }
        return new String[]{"", ""};
    }

    //通过获取到相同的日期将最前面的数据加上标题，按照时间排序直接遍历
    private List<MediaFileBean> addTitleMediaFileBeanMap(ArrayList<MediaFileBean> mediaFileBeans, int type) {
        // Walks the sorted list and collects the current day's title and files in tempList. When
        // an item falls on a new day, the finished group is stored and appended, and a new one
        // begins. Example: t1 and t2 on one day and t3 on the next give [title(count 2), t1, t2,
        // title(count 1), t3]. An empty input returns an empty list and stores nothing.
        ArrayList<MediaFileBean> returnList = new ArrayList<>();
        ArrayList<MediaFileBean> tempList = new ArrayList<>();
        // A value of 0 means no item has been seen yet, so the first item always opens a title.
        long creatTimeTemp = 0;/*当前遍历的时间,这里表示上一个时间*/
        for (int i = 0; i < mediaFileBeans.size(); i++) {
            MediaFileBean mediaFileBean = mediaFileBeans.get(i);
            if (creatTimeTemp == 0) {
                MediaFileBean titleBean = new MediaFileBean();//标题媒体文件
                titleBean.setTitle(true);
                titleBean.setFileCreatTime(mediaFileBean.getFileCreatTime());
                tempList.add(titleBean);
                titleBean.setFilePath("");
            } else if (creatTimeTemp != mediaFileBean.getFileCreatTime() && !TimeZoneUtil.twoTimeIsSameDay(mediaFileBean.getFileCreatTime(), creatTimeTemp)) {
                // creatTimeTemp still holds the previous item's time, so the finished group is
                // keyed by its own day, not by the new one.
                addMediaFileBeanToTimeMap(tempList, type, creatTimeTemp);
                returnList.addAll(tempList);

                // A fresh list is needed because the map now holds the old one.
                tempList = new ArrayList<>();
                MediaFileBean titleBean = new MediaFileBean();//标题媒体文件
                titleBean.setTitle(true);
                titleBean.setFileCreatTime(mediaFileBean.getFileCreatTime());
                tempList.add(titleBean);
                titleBean.setFilePath("");
            }
            tempList.add(mediaFileBean);
            creatTimeTemp = mediaFileBean.getFileCreatTime();
            //每次遍历完最后一个的时候也要加上
            if (i == mediaFileBeans.size() - 1) {
                // The last group has no following day to trigger a flush, so it is stored and
                // appended here. A single-item input is both the first and the last item.
                addMediaFileBeanToTimeMap(tempList, type, creatTimeTemp);
                returnList.addAll(tempList);
            }
        }
        return returnList;
    }

    /**
     * Sets the title's file count to the group size minus the title. Then stores the list under
     * the day key, in the picture map for type 0 or the video map for type 1; other types only set
     * the count. A later group with the same day key replaces the earlier list.
     */
    private void addMediaFileBeanToTimeMap(ArrayList<MediaFileBean> tempList, int type, long creatTimeTemp) {
        long time = formatTimeToZore(creatTimeTemp);
        MediaFileBean mediaFileBean = tempList.get(0);
        if (mediaFileBean.isTitle()) {
            mediaFileBean.setFileCount(tempList.size() - 1);
        }
        if (type == 0) {
            mTimeTypePicMediaFileBeanMap.put(time, tempList);
        } else if (type == 1) {
            mTimeTypeVideoMediaFileBeanMap.put(time, tempList);
        }
    }

    //将时间转换成每一天的零点时间
    private long formatTimeToZore(long time1) {
        // Formats the time as a date string with TimeUtils and parses it back, so the result keeps
        // only what that string holds. When parsing reports -1, the original time is returned
        // unchanged.
        long dateToMillisecond = TimeUtils.dateToMillisecond(TimeUtils.millisecondToDate(time1));
        return dateToMillisecond == -1 ? time1 : dateToMillisecond;
    }

    //通过获取到相同的日期将最前面的数据加上标题，按照时间排序直接遍历
    private List<MediaFileBean> addTitleMediaFileBean(ArrayList<MediaFileBean> mediaFileBeans) {
        // Groups like addTitleMediaFileBeanMap, but builds one list without touching the maps.
        // Because of that, each title's count is written afterwards by finding the title through
        // its index.
        ArrayList<MediaFileBean> returnList = new ArrayList<>();
        long creatTimeTemp = 0;/*当前遍历的时间,这里表示上一个时间*/
        // Counts the files since the current title and is reset to 0 whenever a count is written.
        int fileCout = 0;
        for (int i = 0; i < mediaFileBeans.size(); i++) {
            MediaFileBean mediaFileBean = mediaFileBeans.get(i);
            if (creatTimeTemp == 0) {
                MediaFileBean titleBean = new MediaFileBean();//标题媒体文件
                titleBean.setTitle(true);
                titleBean.setFileCreatTime(mediaFileBean.getFileCreatTime());
                returnList.add(titleBean);
                titleBean.setFilePath("");
            } else if (creatTimeTemp != mediaFileBean.getFileCreatTime() && !TimeZoneUtil.twoTimeIsSameDay(mediaFileBean.getFileCreatTime(), creatTimeTemp)) {
                MediaFileBean titleBean = new MediaFileBean();//标题媒体文件
                titleBean.setTitle(true);
                titleBean.setFileCreatTime(mediaFileBean.getFileCreatTime());
                returnList.add(titleBean);
                titleBean.setFilePath("");
                //将上一个标题设置fileCout
                int titleBeanIndex = returnList.size() - fileCout - 2;
                try {
                    MediaFileBean titleBeanTemp = returnList.get(titleBeanIndex);
                    // The isTitle check keeps a count from being written onto a file bean if the
                    // index misses the title.
                    if (titleBeanTemp.isTitle()) {
                        titleBeanTemp.setFileCount(fileCout);
                    }
                } catch (Exception e) {

                }
                fileCout = 0;
            }
            returnList.add(mediaFileBean);
            fileCout += 1;
            creatTimeTemp = mediaFileBean.getFileCreatTime();
            //每次遍历完最后一个的时候也要加上fileCout数值
            if (i == mediaFileBeans.size() - 1) {
                //将当前标题设置fileCout
                int titleBeanIndex = returnList.size() - fileCout - 1;
                // Here the current item is already added and counted, so the current title sits at
                // size - fileCout - 1. Example: [T1, a, b, T2, c] gives 5 - 1 - 1 = 3.
                try {
                    MediaFileBean titleBeanTemp = returnList.get(titleBeanIndex);
                    if (titleBeanTemp.isTitle()) {
                        titleBeanTemp.setFileCount(fileCout);
                    }
                } catch (Exception e) {

                }
                fileCout = 0;
            }
        }
        return returnList;
    }

}
