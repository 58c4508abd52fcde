/*
 * Keeps the signed-in user's local pictures and videos grouped by device iotid and turns them into
 * date-grouped lists for the media screen. updateMediaFile must run for a file type first, because
 * it clears and refills that type's map from the user's folder. getPicMediaFile,
 * getVideoMediaFile, getAllDeviceName and filterMediaFile only read those maps, so they return
 * empty results until it has run. The picture and video counts come straight from the folder and
 * do not use the maps. Both maps are also handed out through getters as the same live instances.
 */
package com.ml.yunmonitord.viewmodel;

import android.text.TextUtils;

import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.MediaFileFilterBean;
import com.ml.yunmonitord.model.MediaFileListBean;
import com.ml.yunmonitord.model.MediaFileNewBean;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.FileNameUtils;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 摄像头首页媒体库界面本地视频或图片列表展示
 */
public class MediaFragmentViewModel extends BaseFragmentViewModel {
    /**
     * Holds pictures by iotid: segment 0 of the file name, or an empty string when the name has
     * fewer than three segments. updateMediaFile sorts each list after every add and rebuilds this
     * map for the JPG type.
     */
    private Map<String, ArrayList<MediaFileNewBean>> mDeviceIdTypePicMediaFileBeanMap = new HashMap<>();//key=(String)Iotid,value=ArrayList<MediaFileNewBean>
    /**
     * Holds videos by iotid under the same rules as the picture map, rebuilt by updateMediaFile
     * for the MP4 type.
     */
    private Map<String, ArrayList<MediaFileNewBean>> mDeviceIdTypeVideoMediaFileBeanMap = new HashMap<>();//key=(string)Iotid,value=ArrayList<MediaFileNewBean>

    /**
     * Returns the field itself, so a caller's changes show up in every later read by this class.
     */
    public Map<String, ArrayList<MediaFileNewBean>> getDeviceIdTypePicMediaFileBeanMap() {
        return mDeviceIdTypePicMediaFileBeanMap;
    }

    public Map<String, ArrayList<MediaFileNewBean>> getDeviceIdTypeVideoMediaFileBeanMap() {
        return mDeviceIdTypeVideoMediaFileBeanMap;
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }

    //首页图片界面展示图片数目
    public int getPicNum() {
        // Returns the number of JPG-suffix files in the user folder, and only that folder is
        // counted. The result is -1 when the lookup throws, for example when there is no user info
        // and getUserId is called on null, or when getFolder gives null.
        List<String> picNameList = null;
        try {
            String picFilePthUid = FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean().getUserId());
            picNameList = CacheUtil.getFolder(new File(picFilePthUid), MediaFileNewBean.MediaFileSuffixJPG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return picNameList != null ? picNameList.size() : -1;
    }

    //首页视频界面展示视频数目
    public int getVideoNum() {
        // Counts MP4-suffix files in the user folder under the same -1 rules as getPicNum.
        List<String> picNameList = null;
        try {
            String picFilePthUid = FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean().getUserId());
            picNameList = CacheUtil.getFolder(new File(picFilePthUid), MediaFileNewBean.MediaFileSuffixMP4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return picNameList != null ? picNameList.size() : -1;
    }

    //根据文件类型获取数据并分割
    public void updateMediaFile(int fileType) {
        // Only the map of the requested type is cleared and refilled; any other fileType value
        // changes nothing. If something throws after the clear, the map keeps only the files added
        // before the failure.
        try {
            if (fileType == MediaFileNewBean.MediaFileTypeJPG) {
                mDeviceIdTypePicMediaFileBeanMap.clear();
                String picFilePthUid = FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean().getUserId());
                List<String> picNameList = CacheUtil.getFolder(new File(picFilePthUid), MediaFileNewBean.MediaFileSuffixJPG);
                for (int i = 0; i < picNameList.size(); i++) {
                    String picName = picNameList.get(i);
                    // The last-modified time is used as the creation time for sorting and date
                    // grouping.
                    long pictureCreatTime = new File(picFilePthUid + picName).lastModified();
                    MediaFileNewBean mediaFileBean = new MediaFileNewBean();
                    mediaFileBean.setFilePath(picFilePthUid + picName);
                    mediaFileBean.setSelect(false);
                    // Only index 0 is kept here, as the map key. Files whose names have fewer than
                    // three segments all share the empty-string key.
                    String[] belongDeviceNameId = separationIotId(picName);
                    mediaFileBean.setBelongToDeviceIotid(belongDeviceNameId[0]);
                    mediaFileBean.setFileType(MediaFileNewBean.MediaFileTypeJPG);
                    mediaFileBean.setFileCreatTime(pictureCreatTime);
                    // Looks up or creates the device's list, so all files of one device share one
                    // list.
                    ArrayList<MediaFileNewBean> picMedaiFileBeanList = mDeviceIdTypePicMediaFileBeanMap.get(mediaFileBean.getBelongToDeviceIotid());
                    if (picMedaiFileBeanList == null) {
                        picMedaiFileBeanList = new ArrayList<>();
                        mDeviceIdTypePicMediaFileBeanMap.put(mediaFileBean.getBelongToDeviceIotid(), picMedaiFileBeanList);
                    }
                    // The sort after every add keeps the list ordered at each step, at the cost of
                    // one sort per file.
                    picMedaiFileBeanList.add(mediaFileBean);
                    //将单个集合写入时重新排序
                    Collections.sort(picMedaiFileBeanList);
                }
            } else if (fileType == MediaFileNewBean.MediaFileTypeMP4) {
                // Runs the same build for MP4 files into the video map.
                mDeviceIdTypeVideoMediaFileBeanMap.clear();
                String picFilePthUid = FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean().getUserId());
                List<String> picNameList = CacheUtil.getFolder(new File(picFilePthUid), MediaFileNewBean.MediaFileSuffixMP4);
                for (int i = 0; i < picNameList.size(); i++) {
                    String picName = picNameList.get(i);
                    long pictureCreatTime = new File(picFilePthUid + picName).lastModified();
                    MediaFileNewBean mediaFileBean = new MediaFileNewBean();
                    mediaFileBean.setFilePath(picFilePthUid + picName);
                    mediaFileBean.setSelect(false);
                    String[] belongDeviceNameId = separationIotId(picName);
                    mediaFileBean.setBelongToDeviceIotid(belongDeviceNameId[0]);
                    mediaFileBean.setFileType(MediaFileNewBean.MediaFileTypeMP4);
                    mediaFileBean.setFileCreatTime(pictureCreatTime);
                    ArrayList<MediaFileNewBean> videoMedaiFileBeanList = mDeviceIdTypeVideoMediaFileBeanMap.get(mediaFileBean.getBelongToDeviceIotid());
                    if (videoMedaiFileBeanList == null) {
                        videoMedaiFileBeanList = new ArrayList<>();
                        mDeviceIdTypeVideoMediaFileBeanMap.put(mediaFileBean.getBelongToDeviceIotid(), videoMedaiFileBeanList);
                    }
                    videoMedaiFileBeanList.add(mediaFileBean);
                    //将单个集合写入时重新排序
                    Collections.sort(videoMedaiFileBeanList);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //分离设备名称与IOTID
    public String[] separationIotId(String fileName) {
        // Needs at least three segments: A, B and C give {A, B}, and fewer give two empty strings.
        // This class only uses index 0.
        String[] nameSplit = fileName.split(FileNameUtils.FILE_NAME_INTERVAL);
        if (nameSplit.length > 2) {
            return new String[]{nameSplit[0], nameSplit[1]};
        }
        return new String[]{"", ""};
    }

    //按照日期分组，返回所有图片
    public List<MediaFileListBean> getPicMediaFile() {
        // Regroups every picture across all devices by the date string from
        // TimeUtils.millisecondToDate. Files from different devices on the same date therefore
        // land in one MediaFileListBean whose title is that string.
        Map<String, MediaFileListBean> picMap = new HashMap<>();//key=fileCreatTime(日期),value=MediaFileListBean
        for (Map.Entry<String, ArrayList<MediaFileNewBean>> entry : mDeviceIdTypePicMediaFileBeanMap.entrySet()) {
            for (MediaFileNewBean fileNewBean : entry.getValue()) {
                String fileCreatTime = TimeUtils.millisecondToDate(fileNewBean.getFileCreatTime());
                MediaFileListBean mediaFileListBean = picMap.get(fileCreatTime);
                if (mediaFileListBean == null) {
                    mediaFileListBean = new MediaFileListBean();
                    mediaFileListBean.setTitle(fileCreatTime);
                    picMap.put(fileCreatTime, mediaFileListBean);
                }
                // A newly created bean may have no list yet, so one is made before the first add.
                if (mediaFileListBean.getList() == null) {
                    mediaFileListBean.setList(new ArrayList<>());
                }
                mediaFileListBean.getList().add(fileNewBean);
                //重新排序
                Collections.sort(mediaFileListBean.getList());
            }
        }
        // HashMap values have no set order, so the day beans are sorted with their own compareTo
        // before returning. An empty map gives an empty list.
        ArrayList<MediaFileListBean> _fresultList = new ArrayList<>(picMap.values());
        //将list重新排序
        Collections.sort(_fresultList);
        return _fresultList;
    }

    //按照日期分组，返回所有视频
    public List<MediaFileListBean> getVideoMediaFile() {
        // Does the same regrouping as getPicMediaFile, over the video map.
        Map<String, MediaFileListBean> videoMap = new HashMap<>();//key=fileCreatTime(日期),value=MediaFileListBean
        for (Map.Entry<String, ArrayList<MediaFileNewBean>> entry : mDeviceIdTypeVideoMediaFileBeanMap.entrySet()) {
            for (MediaFileNewBean fileNewBean : entry.getValue()) {
                String fileCreatTime = TimeUtils.millisecondToDate(fileNewBean.getFileCreatTime());
                MediaFileListBean mediaFileListBean = videoMap.get(fileCreatTime);
                if (mediaFileListBean == null) {
                    mediaFileListBean = new MediaFileListBean();
                    mediaFileListBean.setTitle(fileCreatTime);
                    videoMap.put(fileCreatTime, mediaFileListBean);
                }
                if (mediaFileListBean.getList() == null) {
                    mediaFileListBean.setList(new ArrayList<>());
                }
                mediaFileListBean.getList().add(fileNewBean);
                //重新排序
                Collections.sort(mediaFileListBean.getList());
            }
        }
        ArrayList<MediaFileListBean> _fresultList = new ArrayList<>(videoMap.values());
        //将list重新排序
        Collections.sort(_fresultList);
        return _fresultList;
    }

    //根据文件类型获取设备名集合
    public List<String> getAllDeviceName(int deviceType) {
        // Collects distinct device names as map keys, so duplicates fold into one entry. The
        // result follows HashMap key order and is not sorted.
        Map<String, String> deviceNameMap = new HashMap<>();
        // Any type other than JPG reads the video map.
        if (deviceType == MediaFileNewBean.MediaFileTypeJPG) {
            for (Map.Entry<String, ArrayList<MediaFileNewBean>> entry : mDeviceIdTypePicMediaFileBeanMap.entrySet()) {
                for (MediaFileNewBean fileNewBean : entry.getValue()) {
                    String filePath = fileNewBean.getFilePath();
                    if (!TextUtils.isEmpty(filePath)) {
                        // Segment 1 of the file name is the device name. Names with fewer segments
                        // throw on index 1 and are skipped.
                        String[] fileName = new File(filePath).getName().split(FileNameUtils.FILE_NAME_INTERVAL);
                        try {
                            deviceNameMap.put(fileName[1], fileName[1]);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        } else {
            for (Map.Entry<String, ArrayList<MediaFileNewBean>> entry : mDeviceIdTypeVideoMediaFileBeanMap.entrySet()) {
                for (MediaFileNewBean fileNewBean : entry.getValue()) {
                    String filePath = fileNewBean.getFilePath();
                    if (!TextUtils.isEmpty(filePath)) {
                        // Names with fewer than two segments are skipped by the empty catch below,
                        // as in the picture branch.
                        String[] fileName = new File(filePath).getName().split(FileNameUtils.FILE_NAME_INTERVAL);
                        try {
                            deviceNameMap.put(fileName[1], fileName[1]);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }
        List<String> deviceList = new ArrayList<>(deviceNameMap.keySet());
        return deviceList;
    }

    //过滤文件
    public List<MediaFileListBean> filterMediaFile(MediaFileFilterBean fileFilterBean, int deviceType) {
        // fileFilterBean must be non-null, because its getters are called for every file outside
        // any try. With an empty map none are called, and an empty list is returned.
        List<MediaFileListBean> _fresultList = new ArrayList<>();
        Map<String, MediaFileListBean> allMap = new HashMap<>();//key=fileCreatTime(日期),value=MediaFileListBean
        if (deviceType == MediaFileNewBean.MediaFileTypeJPG) {
            for (Map.Entry<String, ArrayList<MediaFileNewBean>> entry : mDeviceIdTypePicMediaFileBeanMap.entrySet()) {
                for (MediaFileNewBean fileNewBean : entry.getValue()) {
                    //跳过不符合过滤条件的文件
                    if (!hasThisDeviceFile(fileNewBean.getFilePath(), fileFilterBean.getFilterDeviceName())
                            || (fileFilterBean.getStartTimeInt() != 0 && fileFilterBean.getStopTimeInt() != 0 && (fileFilterBean.getStartTimeInt() > fileNewBean.getFileCreatTime() || fileFilterBean.getStopTimeInt() < fileNewBean.getFileCreatTime()))
                            || (fileFilterBean.getStartTimeInt() != 0 && fileFilterBean.getStopTimeInt() == 0 && fileFilterBean.getStartTimeInt() > fileNewBean.getFileCreatTime())
                            || (fileFilterBean.getStartTimeInt() == 0 && fileFilterBean.getStopTimeInt() != 0 && fileFilterBean.getStopTimeInt() < fileNewBean.getFileCreatTime())) {
                        // A bound of 0 means no bound on that side. Example: start 1000 with stop
                        // 0 rejects a file at 500. With both bounds set, only times from start to
                        // stop inclusive are kept.
                        continue;
                    }
                    String fileCreatTime = TimeUtils.millisecondToDate(fileNewBean.getFileCreatTime());
                    MediaFileListBean mediaFileListBean = allMap.get(fileCreatTime);
                    if (mediaFileListBean == null) {
                        mediaFileListBean = new MediaFileListBean();
                        mediaFileListBean.setTitle(fileCreatTime);
                        allMap.put(fileCreatTime, mediaFileListBean);
                    }
                    if (mediaFileListBean.getList() == null) {
                        mediaFileListBean.setList(new ArrayList<>());
                    }
                    // Unlike in getPicMediaFile, files inside a day are not sorted here. They keep
                    // the order of the per-device lists, with devices taken in map order.
                    mediaFileListBean.getList().add(fileNewBean);
                }
            }
        } else {
            // Applies the same filter and date grouping to the video map.
            for (Map.Entry<String, ArrayList<MediaFileNewBean>> entry : mDeviceIdTypeVideoMediaFileBeanMap.entrySet()) {
                for (MediaFileNewBean fileNewBean : entry.getValue()) {
                    //跳过不符合过滤条件的文件
                    if (!hasThisDeviceFile(fileNewBean.getFilePath(), fileFilterBean.getFilterDeviceName())
                            || (fileFilterBean.getStartTimeInt() != 0 && fileFilterBean.getStopTimeInt() != 0 && (fileFilterBean.getStartTimeInt() > fileNewBean.getFileCreatTime() || fileFilterBean.getStopTimeInt() < fileNewBean.getFileCreatTime()))
                            || (fileFilterBean.getStartTimeInt() != 0 && fileFilterBean.getStopTimeInt() == 0 && fileFilterBean.getStartTimeInt() > fileNewBean.getFileCreatTime())
                            || (fileFilterBean.getStartTimeInt() == 0 && fileFilterBean.getStopTimeInt() != 0 && fileFilterBean.getStopTimeInt() < fileNewBean.getFileCreatTime())) {
                        continue;
                    }
                    String fileCreatTime = TimeUtils.millisecondToDate(fileNewBean.getFileCreatTime());
                    MediaFileListBean mediaFileListBean = allMap.get(fileCreatTime);
                    if (mediaFileListBean == null) {
                        mediaFileListBean = new MediaFileListBean();
                        mediaFileListBean.setTitle(fileCreatTime);
                        allMap.put(fileCreatTime, mediaFileListBean);
                    }
                    if (mediaFileListBean.getList() == null) {
                        mediaFileListBean.setList(new ArrayList<>());
                    }
                    mediaFileListBean.getList().add(fileNewBean);
                }
            }
        }

        // Only the day beans are sorted below; the files inside each bean keep the order they were
        // added in.
        _fresultList.addAll(allMap.values());
        //将list重新排序
        Collections.sort(_fresultList);
        return _fresultList;
    }

    /**
     * A null filter name also passes: equals(null) gives false, but TextUtils.isEmpty(null) is
     * true. In the catch the emptiness check runs first, so contains never receives null.
     */
    private boolean hasThisDeviceFile(String fileName, String filterDeviceName) {
        try {
            // The device name is segment 1 of the file name, as getAllDeviceName offers it. A name
            // without a second segment throws on index 1. The catch then accepts the file if the
            // filter is empty or the path contains the filter name.
            String[] nameSplit = new File(fileName).getName().split(FileNameUtils.FILE_NAME_INTERVAL);
            return nameSplit[1].equals(filterDeviceName) || TextUtils.isEmpty(filterDeviceName);
        } catch (Exception e) {
            if (TextUtils.isEmpty(filterDeviceName) || fileName.contains(filterDeviceName))
                return true;
            else
                return false;
        }
    }

}
