/*
 * Keeps the direct-connection play list and the positions used to pick devices for single-screen
 * and multi-screen playback. setData and setDeviceType fill mediaPlayList. getDeviceListAvailable
 * then rebuilds availableList, and every index-based method works on that filtered list. oneIndex
 * and pageStart are indexes into availableList: getPage writes pageStart, and the single-screen
 * methods write oneIndex. Paging and single-step moves wrap around at both ends.
 */
package com.i8h.ipconnection.help;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Parcel;

import com.ixvanor.seeeasyf.other.SeeApplication;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.i8h.ipconnection.view.I8HVideoPlayHelper;
import com.i8h.ipconnection.view.I8hPlayLayout;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.RemoteControlView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直连预览的播放列表：IPC 为进入时的设备列表，NVR 为它的各个通道；
 * 记录单屏播放的是列表中的第几个（oneIndex），多屏当前页从第几个开始（pageStart），供翻页和分屏切换取设备
 */
public class I8HMediaPlayHelp {
    /**
     * Window view ids in window order. An id's position in this array is the window number that
     * getSelectIndex returns, so up to 16 windows are mapped.
     */
    private static final int[] PLAY_LAYOUT_IDS = {
            R.id.mediaplaylayoutvideo1, R.id.mediaplaylayoutvideo2, R.id.mediaplaylayoutvideo3, R.id.mediaplaylayoutvideo4,
            R.id.mediaplaylayoutvideo5, R.id.mediaplaylayoutvideo6, R.id.mediaplaylayoutvideo7, R.id.mediaplaylayoutvideo8,
            R.id.mediaplaylayoutvideo9, R.id.mediaplaylayoutvideo10, R.id.mediaplaylayoutvideo11, R.id.mediaplaylayoutvideo12,
            R.id.mediaplaylayoutvideo13, R.id.mediaplaylayoutvideo14, R.id.mediaplaylayoutvideo15, R.id.mediaplaylayoutvideo16};

    /** 全部设备/通道 */
    private List<I8HDeviceInfo> mediaPlayList = new ArrayList<>();
    /** 在线且有预览权限的设备/通道 */
    private List<I8HDeviceInfo> availableList = new ArrayList<>();
    /**
     * Index in availableList of the device shown in single-screen mode.
     */
    private int oneIndex;
    /**
     * Index in availableList of the first window on the current multi-screen page. Only getPage
     * writes it, after clamping.
     */
    private int pageStart;

    /**
     * The list is copied, so later additions or replacement here do not change the caller's list.
     */
    public void setData(List<I8HDeviceInfo> list) {
        mediaPlayList = new ArrayList<>(list);
    }

    /**
     * 进入的是 NVR 时播放列表换成它有预览权限的通道
     */
    public void setDeviceType(I8HDeviceInfo enterDevice) {
        // For a null or non-NVR device, the device is added as the only entry, but only when
        // setData left the list empty. A null device leaves the list as it is.
        if (enterDevice == null || enterDevice.getDeviceType() != I8HDeviceInfo.I8HDeviceType.NVR) {
            if (enterDevice != null && mediaPlayList.isEmpty()) {
                mediaPlayList.add(enterDevice);
            }
            return;
        }
        mediaPlayList = new ArrayList<>();
        List<Integer> channels = enterDevice.getChannelList();
        // Without an explicit channel list, channels 1 to getChanNum() are used. For example,
        // chanNum 4 gives channels 1, 2, 3 and 4, while chanNum 0 leaves the play list empty.
        if (channels == null || channels.isEmpty()) {
            channels = new ArrayList<>();
            for (int i = 1; i <= enterDevice.getChanNum(); i++) {
                channels.add(i);
            }
        }
        for (Integer channel : channels) {
            // Each channel gets its own copy, so setting the channel number does not change the
            // entered device or the other channels.
            I8HDeviceInfo channelInfo = copy(enterDevice);
            channelInfo.setChannelNO(channel);
            mediaPlayList.add(channelInfo);
        }
    }

    /**
     * Makes a copy by writing the object to a Parcel and reading it back through CREATOR. The data
     * position must be reset to 0 before reading, and the parcel is recycled afterwards.
     */
    private I8HDeviceInfo copy(I8HDeviceInfo info) {
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        I8HDeviceInfo copy = I8HDeviceInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Operator, permission bean and permission type are set on the copy from the original's
        // getters after the parcel round trip.
        copy.setOperator(info.getOperator());
        copy.setPermissionBean(info.getPermissionBean());
        copy.setPermissionType(info.getPermissionType());
        return copy;
    }

    public List<I8HDeviceInfo> getMediaPlayList() {
        return mediaPlayList;
    }

    /**
     * Keeps only entries with getIsLogin() == 1 that pass the preview permission check. Every
     * index method below reads availableList, so call this after setData or setDeviceType.
     */
    public List<I8HDeviceInfo> getDeviceListAvailable() {
        availableList = new ArrayList<>();
        for (I8HDeviceInfo info : mediaPlayList) {
            if (info.getIsLogin() == 1 && I8HPermissionUtils.checkPermissionHasPreview(info)) {
                availableList.add(info);
            }
        }
        return availableList;
    }

    public I8HDeviceInfo getFirstBean() {
        return availableList.isEmpty() ? null : availableList.get(0);
    }

    /**
     * Two entries match when both serial number and channel number are equal. Null on either side
     * never matches.
     */
    private static boolean isSame(I8HDeviceInfo a, I8HDeviceInfo b) {
        if (a == null || b == null) {
            return false;
        }
        return a.getSerialNo().equals(b.getSerialNo()) && a.getChannelNO() == b.getChannelNO();
    }

    /**
     * Returns -1 when the device is absent. changeOneIndex then keeps the old index, and
     * getPlayList starts at 0.
     */
    public int getDeviceIndex(I8HDeviceInfo info) {
        for (int i = 0; i < availableList.size(); i++) {
            if (isSame(availableList.get(i), info)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @param id 独立设备为序列号，通道为 序列号_通道号
     */
    public I8HDeviceInfo getDeviceInfo(String id) {
        for (I8HDeviceInfo info : availableList) {
            // Standalone devices have channel -1 and are matched by serial number alone. For
            // example, serial "A" on channel 3 matches the id "A_3".
            String infoId = info.getChannelNO() == -1 ? info.getSerialNo() : info.getSerialNo() + "_" + info.getChannelNO();
            if (infoId.equals(id)) {
                return info;
            }
        }
        return null;
    }

    public void setInitOneIndex(I8HDeviceInfo info) {
        changeOneIndex(info);
    }

    public void changeOneIndex(I8HDeviceInfo info) {
        int index = getDeviceIndex(info);
        if (index != -1) {
            oneIndex = index;
        }
    }

    /**
     * 多屏切单屏：单屏播放当前页中第 windowIndex 个
     */
    public void fourToOneSpliChangIndex(int windowIndex) {
        // Wraps past the end: with 10 available entries, pageStart 8 and window 3 give (8 + 3) %
        // 10 = 1.
        if (!availableList.isEmpty()) {
            oneIndex = (pageStart + windowIndex) % availableList.size();
        }
    }

    public void fourToOneSpliChangIndexReset(int index) {
        // A negative index is ignored and oneIndex is kept.
        if (index >= 0) {
            oneIndex = index;
        }
    }

    private List<I8HDeviceInfo> getPage(int start, int spil) {
        List<I8HDeviceInfo> list = new ArrayList<>();
        if (availableList.isEmpty()) {
            return list;
        }
        // The start is clamped to [0, size - 1] and stored as pageStart. The page holds up to spil
        // entries and can be short at the end: size 10, start 8 and spil 4 give entries 8 and 9.
        pageStart = Math.max(0, Math.min(start, availableList.size() - 1));
        for (int i = pageStart; i < availableList.size() && list.size() < spil; i++) {
            list.add(availableList.get(i));
        }
        return list;
    }

    /**
     * 以 info 为第一个窗口的一页
     */
    public List<I8HDeviceInfo> getPlayList(I8HDeviceInfo info, int spil) {
        int index = getDeviceIndex(info);
        return getPage(index == -1 ? 0 : index, spil);
    }

    /**
     * 单屏切多屏：从单屏播放的设备开始的一页
     */
    public List<I8HDeviceInfo> getOneToFourDeviceInfoList(int selectIndex, int spil) {
        return getPage(oneIndex, spil);
    }

    public boolean checkIsRepeat(I8HDeviceInfo info, List<I8HDeviceInfo> list) {
        for (I8HDeviceInfo item : list) {
            if (isSame(item, info)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 焦点窗口的设备在新的一页里不在焦点窗口的位置时需要换源
     */
    public boolean isChangesrc(I8HDeviceInfo info, int selectIndex) {
        // True only when the window has a device and that device differs from info. A window past
        // the end of the list gives false.
        I8HDeviceInfo indexInfo = getIndexDeviceInfo(selectIndex);
        return indexInfo != null && !isSame(indexInfo, info);
    }

    public I8HDeviceInfo getIndexDeviceInfo(int windowIndex) {
        // Returns null when the window falls past the end, e.g. pageStart 8 plus window 3 with 10
        // entries.
        int index = pageStart + windowIndex;
        return index < availableList.size() ? availableList.get(index) : null;
    }

    /**
     * 下一页，到尾后回到第一页
     */
    public List<I8HDeviceInfo> getNext(int windowIndex, int spil) {
        // With size 10 and spil 4, pageStart goes 0, 4, 8; the next start, 12, is at or past 10,
        // so it wraps to 0.
        int start = pageStart + spil;
        if (start >= availableList.size()) {
            start = 0;
        }
        return getPage(start, spil);
    }

    /**
     * 上一页，在第一页时到最后一页
     */
    public List<I8HDeviceInfo> getLast(int windowIndex, int spil) {
        int start = pageStart - spil;
        if (start < 0) {
            // Jumps to the last page boundary: size 10 and spil 4 give (9 / 4) * 4 = 8.
            start = availableList.isEmpty() ? 0 : ((availableList.size() - 1) / spil) * spil;
        }
        return getPage(start, spil);
    }

    public List<I8HDeviceInfo> getNextOne(int selectIndex, I8HDeviceInfo info) {
        List<I8HDeviceInfo> list = new ArrayList<>();
        // With one or no available device, the result is empty and oneIndex is unchanged.
        if (availableList.size() > 1) {
            int index = getDeviceIndex(info);
            // An unknown info gives index -1, so playback moves to entry 0.
            oneIndex = (index + 1) % availableList.size();
            list.add(availableList.get(oneIndex));
        }
        return list;
    }

    public List<I8HDeviceInfo> getLastOne(int selectIndex, I8HDeviceInfo info) {
        List<I8HDeviceInfo> list = new ArrayList<>();
        if (availableList.size() > 1) {
            int index = getDeviceIndex(info);
            // Adding the size keeps the result non-negative. An unknown info (-1) gives size - 2,
            // e.g. 3 when 5 entries are available.
            oneIndex = (index - 1 + availableList.size()) % availableList.size();
            list.add(availableList.get(oneIndex));
        }
        return list;
    }

    /**
     * 窗口控件 id 对应的窗口号
     */
    public int getSelectIndex(int viewId) {
        for (int i = 0; i < PLAY_LAYOUT_IDS.length; i++) {
            if (PLAY_LAYOUT_IDS[i] == viewId) {
                return i;
            }
        }
        // Unknown view ids fall back to window 0.
        return 0;
    }

    /**
     * 云台面板只在竖屏显示；界面还未打开（activity 为 null）时按程序当前的方向
     */
    public boolean calculatePtzShow(Activity activity) {
        return (activity != null ? activity : SeeApplication.getMyApplication()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 在窗口上显示云台转动方向，STOP 时全部隐藏
     */
    public void showImgTag(int direction, I8HVideoPlayHelper helper) {
        // Without a helper or its layout there is nothing to draw on.
        if (helper == null || helper.getPlayLayout() == null) {
            return;
        }
        I8hPlayLayout layout = helper.getPlayLayout();
        // Each of the eight arrows shows only when direction equals it, so any other value hides
        // them all.
        layout.showHideDirectionUp(direction == RemoteControlView.UP);
        layout.showHideDirectionDown(direction == RemoteControlView.DOWN);
        layout.showHideDirectionLeft(direction == RemoteControlView.LEFT);
        layout.showHideDirectionRight(direction == RemoteControlView.RIGHT);
        layout.showHideDirectionLeftUp(direction == RemoteControlView.LEFT_UP);
        layout.showHideDirectionLeftDown(direction == RemoteControlView.LEFT_DOWN);
        layout.showHideDirectionRightUp(direction == RemoteControlView.RIGHT_UP);
        layout.showHideDirectionRightDown(direction == RemoteControlView.RIGHT_DOWN);
    }
}
