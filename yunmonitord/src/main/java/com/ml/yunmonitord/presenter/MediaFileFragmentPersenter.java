/*
 * Lists the current user's screenshots and recordings from their storage folder, then filters and
 * summarizes those lists. readFiles builds one MediaFileBean per file with the given suffix,
 * taking the time from the file's last-modified stamp and the device from the name. getPicList and
 * getVideoList store their results; getAllData, getDeviceInfoMap, the filtrate methods and
 * updataHasFileCalendar only read those stored lists, so they see nothing until the matching
 * getter has run. getPicNum and getVideoNum rescan the folder without changing the stored lists.
 */
package com.ml.yunmonitord.presenter;

import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.MediaFileBean;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.FileNameUtils;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.MonthBinaryUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地文件（用户目录下的截图 .jpg 与录像 .mp4）：读取列表，按设备、按日期筛选，统计某月有文件的日子。
 * 文件名为 设备id_设备名_时间，fileType 0 为图片，1 为视频
 */
public class MediaFileFragmentPersenter extends BaseFragmentPersenter {
    private static final int TYPE_PIC = 0;
    private static final int TYPE_VIDEO = 1;

    /**
     * Replaced by each getPicList or getVideoList call and read by every filter method.
     */
    private List<MediaFileBean> picList = new ArrayList<>();
    private List<MediaFileBean> videoList = new ArrayList<>();

    public List<MediaFileBean> getPicList() {
        picList = readFiles(".jpg", TYPE_PIC);
        return picList;
    }

    public List<MediaFileBean> getVideoList() {
        videoList = readFiles(".mp4", TYPE_VIDEO);
        return videoList;
    }

    public int getPicNum() {
        return readFiles(".jpg", TYPE_PIC).size();
    }

    public int getVideoNum() {
        return readFiles(".mp4", TYPE_VIDEO).size();
    }

    /**
     * Any exception, such as a missing user, is printed. The method then returns what was
     * collected so far, which may be empty or, if the loop broke off, unsorted.
     */
    private List<MediaFileBean> readFiles(String suffix, int fileType) {
        List<MediaFileBean> list = new ArrayList<>();
        try {
            String path = FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean().getUserId());
            for (String name : CacheUtil.getFolder(new File(path), suffix)) {
                MediaFileBean bean = new MediaFileBean();
                bean.setFilePath(path + name);
                bean.setFileType(fileType);
                bean.setFileCreatTime(new File(path + name).lastModified());
                // A name that splits into fewer than three parts keeps null device fields. Such a
                // file never appears in getDeviceInfoMap and never matches a device filter.
                String[] parts = name.split(FileNameUtils.FILE_NAME_INTERVAL);
                if (parts.length > 2) {
                    bean.setBelongToDeviceIotid(parts[0]);
                    bean.setBelongToDeviceName(parts[1]);
                }
                list.add(bean);
            }
            // Sorting uses MediaFileBean's own natural ordering.
            Collections.sort(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<MediaFileBean> getAllData(int fileType) {
        // Any fileType other than 0 gives the video list.
        return fileType == TYPE_PIC ? picList : videoList;
    }

    /** 列表里出现过的设备：iotId -> 设备名 */
    public Map<String, String> getDeviceInfoMap(int fileType) {
        Map<String, String> map = new HashMap<>();
        for (MediaFileBean bean : getAllData(fileType)) {
            if (bean.getBelongToDeviceIotid() != null) {
                // When several files share an iotId, the name from the last file seen wins.
                map.put(bean.getBelongToDeviceIotid(), bean.getBelongToDeviceName());
            }
        }
        return map;
    }

    public List<MediaFileBean> getFiltrateIotidData(String iotId, int fileType) {
        return filtrate(iotId, 0, fileType);
    }

    public List<MediaFileBean> getFiltrateTimeData(long timeInMillis, int fileType) {
        return filtrate(null, timeInMillis, fileType);
    }

    public List<MediaFileBean> filtrateIotidTime(String iotId, long timeInMillis, int fileType) {
        return filtrate(iotId, timeInMillis, fileType);
    }

    /** iotId 为空不按设备筛，timeInMillis 为 0 不按日期筛 */
    private List<MediaFileBean> filtrate(String iotId, long timeInMillis, int fileType) {
        List<MediaFileBean> result = new ArrayList<>();
        for (MediaFileBean bean : getAllData(fileType)) {
            // A bean with no parsed iotId can only pass when iotId is null.
            if (iotId != null && !iotId.equals(bean.getBelongToDeviceIotid())) {
                continue;
            }
            // Any time within the chosen day matches, since only year and day of year are
            // compared, in the default time zone.
            if (timeInMillis != 0 && !sameDay(timeInMillis, bean.getFileCreatTime())) {
                continue;
            }
            result.add(bean);
        }
        return result;
    }

    private static boolean sameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /** year 年 month 月（1-12）有文件的日子，按日期位聚合 */
    public int updataHasFileCalendar(int year, int month, int fileType) {
        // Calendar.MONTH counts from 0, hence the +1 below. For example, a file on the 5th of
        // month 3 passes day 5 to MonthBinaryUtils, which merges it into days.
        int days = 0;
        Calendar calendar = Calendar.getInstance();
        for (MediaFileBean bean : getAllData(fileType)) {
            // One Calendar is reused for every bean; only its time is reset each pass.
            calendar.setTimeInMillis(bean.getFileCreatTime());
            if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month) {
                days = MonthBinaryUtils.addDayPolymerization(calendar.get(Calendar.DAY_OF_MONTH), days);
            }
        }
        return days;
    }

    @Override
    public void onCreat() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
