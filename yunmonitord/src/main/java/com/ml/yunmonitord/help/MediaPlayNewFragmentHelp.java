/*
 * Tracks which devices a media-play screen may show and which entry of that list each of up to
 * four player slots is showing. getDeviceListAvailable builds a filtered list once, from the data
 * given to setData and shaped by the device given to setDeviceType, and caches it. Every
 * navigation and lookup method then works in positions of that cached list. The int array indexs
 * is the shared state: slot k holds the list position shown in slot k, or -1 when the slot is
 * empty. getNext, getLast, getNextOne, getLastOne and the four/one screen switches rewrite these
 * slots as the user pages, and the remaining methods are helpers for PTZ arrows, PTZ permission
 * and split values.
 */
package com.ml.yunmonitord.help;

import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.ShareChBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.util.DevicePkTypeUtil.DevicePkType;
import com.ml.yunmonitord.util.ScreenUtil;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.view.PlayView.VideoPlayHelper;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayNewFragmentHelp {
    /**
     * Full device list passed in through setData; it is read only when the available list is first
     * built and the device set through setDeviceType is not an NVR.
     */
    private List<DeviceInfoBean> list = null;//数据
    /**
     * Four player slots, each holding a position in the available list or -1 for empty;
     * indexsClear restores the all -1 state. Methods that write indexs[j] for j up to siptNum-1
     * therefore need siptNum of 4 or less.
     */
    private int[] indexs = {-1, -1, -1, -1};
    /**
     * Cache of the available list; it is null until getDeviceListAvailable first runs and is
     * returned as is afterwards, so later setData or setDeviceType calls do not change it.
     */
    private List<DeviceInfoBean> avilableList = null;
    /**
     * Device whose type decides how the available list is built; it is dereferenced during the
     * first build, so it must be set through setDeviceType before then.
     */
    DeviceInfoBean mDeviceInfoBean;

    //设备可显示的数据
    public List<DeviceInfoBean> getDeviceListAvailable() {
        // Returns the cache when present; otherwise the list is built below, stored and returned.
        List<DeviceInfoBean> templist = avilableList;
        if (avilableList == null) {
            List<DeviceInfoBean> aList = new ArrayList<DeviceInfoBean>();
            templist = list;
            // For an NVR, the available list is made of that NVR's children rather than anything
            // from the full list.
            if (mDeviceInfoBean.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_NVR) {
                if (mDeviceInfoBean.getOwned() == 1) {
                    // Owned NVR: every child is playable.
                    List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(mDeviceInfoBean.getDeviceId());
                    if (deviceChild != null && deviceChild.size() > 0) {
                        aList.addAll(deviceChild);
                    }
                } else {
                    // Shared NVR: a child is kept only while the share rule's time window is open
                    // and only if its id matches an iotId in the rule's sharelist. A missing rule,
                    // a closed window or a null sharelist leaves the list empty. Example: children
                    // A, B and C with sharelist ids C and B give [B, C], in child order.
                    ShareRuleHasPowerBean shareRuleBean = DeviceListController.getInstance().getShareRule(mDeviceInfoBean);
                    List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(mDeviceInfoBean.getDeviceId());

                    if (deviceChild != null && deviceChild.size() > 0) {
                        if (shareRuleBean != null) {
                            if (TimeZoneUtil.checkRuleTime(shareRuleBean.rule)) {
                                if (shareRuleBean.sharelist != null) {
                                    // The outer loop over children keeps child order, and the
                                    // inner break stops at the first matching share entry, so a
                                    // child is added once even if it is listed twice.
                                    for (DeviceInfoBean deviceInfoBean : deviceChild) {
                                        for (ShareChBean shaerBean : shareRuleBean.sharelist) {
                                            if (shaerBean.getIotId().equals(deviceInfoBean.getDeviceId())) {
                                                aList.add(deviceInfoBean);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Non-NVR case walks the full list in order, so list must be non-null here.
                for (DeviceInfoBean info : templist) {
                    // The scan ends at the first NVR entry, so entries after it are never
                    // considered.
                    if (info.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_NVR) {
                        break;
                    }
                    // A binocular device contributes only its first child, not itself.
                    if (info.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_BINOCULAR) {
                        if (info.getOwned() == 1) {
                            List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(info.getDeviceId());
                            if (deviceChild != null && deviceChild.size() > 0) {
                                if (info.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_BINOCULAR) {
                                    aList.add(deviceChild.get(0));
                                } else {
                                    aList.addAll(deviceChild);
                                }
                            }
                        } else {
                            // Shared binocular: the first child is added only when a share rule
                            // exists and its time window is open.
                            ShareRuleHasPowerBean shareRUleBean = DeviceListController.getInstance().getShareRule(info);
                            List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(info.getDeviceId());

                            if (deviceChild != null && deviceChild.size() > 0) {
                                if (shareRUleBean != null && TimeZoneUtil.checkRuleTime(shareRUleBean.rule)) {
                                    if (info.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_BINOCULAR) {
                                        aList.add(deviceChild.get(0));
                                    } else {
                                        if (shareRUleBean.sharelist != null) {
                                            for (DeviceInfoBean deviceInfoBean : deviceChild) {
                                                for (ShareChBean shareBean : shareRUleBean.sharelist) {
                                                    if (shareBean.getIotId().equals(deviceInfoBean.getDeviceId())) {
                                                        aList.add(deviceInfoBean);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Plain device: owned entries are added as they are; shared ones are added
                        // only while their share rule's time window is open.
                        if (info.getOwned() == 1) {
                            aList.add(info);
                        } else {
                            ShareRuleHasPowerBean contactsInfo = DeviceListController.getInstance().getShareRule(info);
                            if (contactsInfo != null && TimeZoneUtil.checkRuleTime(contactsInfo.rule)) {
                                aList.add(info);
                            }
                        }
                    }
                }
            }
            // The built list is cached even when empty, so an empty result is not recomputed on
            // later calls.
            avilableList = aList;
            templist = avilableList;
        }
        return templist;
    }

    /**
     * 获取从该设备开始的siptNum个播放数据
     */
    public List<DeviceInfoBean> getPlayList(DeviceInfoBean deviceInfoBean, int siptNum) {
        // Builds the list of up to siptNum devices starting at the given one and records each
        // chosen position in indexs.
        ArrayList<DeviceInfoBean> aList = new ArrayList<DeviceInfoBean>();
        List<DeviceInfoBean> templist = getDeviceListAvailable();
        // A null device returns an empty list and leaves indexs untouched.
        if (deviceInfoBean != null) {
            // When there are more available devices than slots, siptNum consecutive entries are
            // taken from the device's position, wrapping past the end.
            if (templist.size() > siptNum) {
                int startIndex = 0;
                // startIndex ends as the matching position, or -1 when no entry has that id; in
                // that case an empty list is returned.
                for (int i = 0; i < templist.size(); i++) {
                    DeviceInfoBean alldeviceInfoBean = templist.get(i);
                    if (alldeviceInfoBean.getDeviceId().equals(deviceInfoBean.getDeviceId())) {
                        startIndex = i;
                        break;
                    } else
                        startIndex = -1;
                }
                if (startIndex != -1)
                    for (int j = 0; j < siptNum; j++) {
                        // Example with 6 available entries, start 4 and siptNum 4: positions 4, 5,
                        // 0 and 1 go into slots 0 to 3.
                        int tempIndex = startIndex + j;
                        if (tempIndex < templist.size()) {
                            indexs[j] = tempIndex;
                            aList.add(templist.get(tempIndex));
                        } else {
                            indexs[j] = tempIndex - templist.size();
                            aList.add(templist.get(tempIndex - templist.size()));
                        }
                    }
            } else {
                // When there are no more entries than slots, the given device goes first, followed
                // by every other available entry in list order, each with its own position. Slots
                // beyond the list size keep their earlier values.
                int i = 1;
                // If the device is not in the available list, slot 0 gets -1, but the device is
                // still added first.
                indexs[0] = getDeviceIndex(deviceInfoBean.getDeviceId());
                aList.add(deviceInfoBean);
                for (DeviceInfoBean info : templist) {
                    if (!info.getDeviceId().equals(deviceInfoBean.getDeviceId())) {
                        indexs[i] = getDeviceIndex(info.getDeviceId());
                        aList.add(info);
                        i++;
                    }
                }
            }
        }
        return aList;
    }

    /**
     * 获取当前位置往后数siptNum个
     */
    public ArrayList<DeviceInfoBean> getNext(int lastIndex, int siptNum) {
        int i = 0;
        // Pages forward: the new page starts siptNum entries after the position held by slot
        // lastIndex.
        int changeIndex = indexs[lastIndex];
        // Clearing before filling means any slot not filled below stays -1.
        indexsClear();
        ArrayList<DeviceInfoBean> aList = new ArrayList<DeviceInfoBean>();
        List<DeviceInfoBean> templist = getDeviceListAvailable();
        int indexTemp = 0;
        while (true) {
            // The loop stops when siptNum entries are collected or after templist.size() attempts,
            // so skipped entries below cannot make it loop forever.
            if (aList.size() >= siptNum || i >= templist.size()) break;
            // Example with 10 entries, changeIndex 8 and siptNum 4: positions 12 to 15 wrap to 2
            // to 5. Only one subtraction is applied, so the wrap covers an overshoot of at most
            // one list length.
            int tempIndex = changeIndex + i + siptNum;
            i++;
            if (tempIndex >= templist.size()) {
                tempIndex = tempIndex - templist.size();
            }
            DeviceInfoBean infoBean = templist.get(tempIndex);
            // Top-level entry: both ownership branches add it and record its position in the next
            // slot.
            if (TextUtils.isEmpty(infoBean.getFatherDeviceId())) {
                if (infoBean.getOwned() == 1) {
                    aList.add(infoBean);
                    indexs[indexTemp] = tempIndex;
                } else {
                    aList.add(infoBean);
                    indexs[indexTemp] = tempIndex;
                }
                indexTemp += 1;
            } else {
                // Child entry: it is skipped without using a slot when its parent id no longer
                // resolves; otherwise it is added like a top-level entry, whatever the parent's
                // ownership.
                DeviceInfoBean tempB = DeviceListController.getInstance().getDeviceInfoBean(infoBean.getFatherDeviceId());
                if (null == tempB)
                    continue;
                if (tempB.getOwned() == 1) {
                    aList.add(infoBean);
                    indexs[indexTemp] = tempIndex;
                } else {
                    aList.add(infoBean);
                    indexs[indexTemp] = tempIndex;
                }
                indexTemp += 1;
            }
        }
        return aList;
    }

    /**
     * 获取当前位置前数siptNum个
     */
    public ArrayList<DeviceInfoBean> getLast(int index, int siptNum) {
        int i = 0;
        // Pages backward from the position held in slot index, filling slots from the last one
        // down.
        int changeIndex = indexs[index];
        indexsClear();
        ArrayList<DeviceInfoBean> aList = new ArrayList<DeviceInfoBean>();
        List<DeviceInfoBean> templist = getDeviceListAvailable();
        // Single-screen mode fills slot 0; otherwise slots are filled in the order 3, 2, 1, 0, so
        // the earliest position lands in slot 0.
        int indexTemp = siptNum == 1 ? 0 : 3;
        while (true) {
            if (aList.size() >= siptNum || i >= templist.size()) break;
            // Example with 10 entries, changeIndex 5 and siptNum 4: positions 1, 0, -1 and -2
            // become 1, 0, 9 and 8 and go to slots 3, 2, 1 and 0. Inserting at the front yields
            // the list [8, 9, 0, 1].
            int tempIndex = changeIndex - i - siptNum;
            i++;
            if (tempIndex < 0) {
                tempIndex = tempIndex + templist.size();
            }
            DeviceInfoBean infoBean = templist.get(tempIndex);
            if (TextUtils.isEmpty(infoBean.getFatherDeviceId())) {
                if (infoBean.getOwned() == 1) {
                    // Adding at index 0 keeps the returned list in the same order as the slots.
                    aList.add(0, infoBean);
                    indexs[indexTemp] = tempIndex;
                } else {
                    aList.add(0, infoBean);
                    indexs[indexTemp] = tempIndex;
                }
                indexTemp -= 1;
            } else {
                // An entry whose parent id does not resolve is skipped without consuming a slot.
                DeviceInfoBean tempB = DeviceListController.getInstance().getDeviceInfoBean(infoBean.getFatherDeviceId());
                if (null == tempB)
                    continue;
                if (tempB.getOwned() == 1) {
                    aList.add(0, infoBean);
                    indexs[indexTemp] = tempIndex;
                } else {
                    aList.add(0, infoBean);
                    indexs[indexTemp] = tempIndex;
                }
                indexTemp -= 1;
            }
        }
        return aList;
    }

    /**
     * 获取下一个
     */
    public ArrayList<DeviceInfoBean> getNextOne(int index, String deviceId) {
        int i = 0;
        // Finds the next playable entry after deviceId, wrapping around, and writes its position
        // into slot index only; an unknown id gives -1, so the search starts at position 0.
        int changeIndex = getDeviceIndex(deviceId);
        // Every slot is cleared, so after this call only slot index holds a position.
        indexsClear();
        ArrayList<DeviceInfoBean> aList = new ArrayList<DeviceInfoBean>();
        List<DeviceInfoBean> templist = getDeviceListAvailable();
        while (true) {
            if (aList.size() >= 1 || i >= templist.size()) break;
            // Example with 5 entries and deviceId at position 4: position 5 wraps to 0.
            int tempIndex = changeIndex + i + 1;
            i++;
            if (tempIndex >= templist.size()) {
                tempIndex = tempIndex - templist.size();
            }
            DeviceInfoBean infoBean = templist.get(tempIndex);
            if (TextUtils.isEmpty(infoBean.getFatherDeviceId())) {
                if (infoBean.getOwned() == 1) {
                    // The entry equal to deviceId is passed over, which happens when the wrap
                    // returns to it, for example in a one-entry list; the result is then empty and
                    // slot index stays -1.
                    if (!infoBean.getDeviceId().equals(deviceId)) {
                        aList.add(infoBean);
                        indexs[index] = tempIndex;
                    }
                } else {
                    if (!infoBean.getDeviceId().equals(deviceId)) {
                        aList.add(infoBean);
                        indexs[index] = tempIndex;
                    }
                }
            } else {
                // A child whose parent id no longer resolves is skipped; the attempt counter has
                // already advanced.
                DeviceInfoBean tempB = DeviceListController.getInstance().getDeviceInfoBean(infoBean.getFatherDeviceId());
                if (null == tempB)
                    continue;
                if (tempB.getOwned() == 1) {
                    if (!infoBean.getDeviceId().equals(deviceId)) {
                        aList.add(infoBean);
                        indexs[index] = tempIndex;
                    }
                } else {
                    if (!infoBean.getDeviceId().equals(deviceId)) {
                        aList.add(infoBean);
                        indexs[index] = tempIndex;
                    }
                }
            }
        }
        return aList;
    }

    /**
     * 获取上一个
     */
    public ArrayList<DeviceInfoBean> getLastOne(int index, String deviceId) {
        int i = 0;
        // Mirror of getNextOne that steps backward: with 5 entries and deviceId at position 0,
        // position -1 wraps to 4.
        int changeIndex = getDeviceIndex(deviceId);
        indexsClear();
        ArrayList<DeviceInfoBean> aList = new ArrayList<DeviceInfoBean>();
        List<DeviceInfoBean> templist = getDeviceListAvailable();
        while (true) {
            if (aList.size() >= 1 || i >= templist.size()) break;
            int tempIndex = changeIndex - i - 1;
            i++;
            if (tempIndex < 0) {
                tempIndex = tempIndex + templist.size();
            }
            DeviceInfoBean infoBean = templist.get(tempIndex);
            if (TextUtils.isEmpty(infoBean.getFatherDeviceId())) {
                if (infoBean.getOwned() == 1) {
                    // deviceId itself is excluded as in getNextOne; at most one entry is
                    // collected, so adding at the front does not affect order.
                    if (!infoBean.getDeviceId().equals(deviceId)) {
                        aList.add(0, infoBean);
                        indexs[index] = tempIndex;
                    }
                } else {
                    if (!infoBean.getDeviceId().equals(deviceId)) {
                        aList.add(0, infoBean);
                        indexs[index] = tempIndex;
                    }
                }
            } else {
                DeviceInfoBean tempB = DeviceListController.getInstance().getDeviceInfoBean(infoBean.getFatherDeviceId());
                if (null == tempB)
                    continue;
                if (tempB.getOwned() == 1) {
                    if (!infoBean.getDeviceId().equals(deviceId)) {
                        aList.add(0, infoBean);
                        indexs[index] = tempIndex;
                    }
                } else {
                    if (!infoBean.getDeviceId().equals(deviceId)) {
                        aList.add(0, infoBean);
                        indexs[index] = tempIndex;
                    }
                }
            }
        }
        return aList;
    }

    private void indexsClear() {
        // Marks all four slots empty with -1, the value other methods read as an empty slot.
        indexs[0] = -1;
        indexs[1] = -1;
        indexs[2] = -1;
        indexs[3] = -1;
    }

    //设置整体数据
    public void setData(List<DeviceInfoBean> list) {
        // Call this before any method that reads the available list, because that list is built
        // from this data once and then cached in avilableList.
        this.list = list;
    }

    /**
     * 首次进入切换播放器的索引
     */
    public void setInitOneIndex(DeviceInfoBean info) {
        // A null info is ignored, and an id not found in the available list leaves slot 0 as it
        // was.
        if (info != null) {
            List<DeviceInfoBean> avilableList = getDeviceListAvailable();
            for (int i = 0; i < avilableList.size(); i++) {
                if (avilableList.get(i).getDeviceId().equals(info.getDeviceId())) {
                    indexs[0] = i;
                    break;
                }
            }
        }
    }

    /**
     * 切换设备的索引
     */
    public void changeOneIndex(DeviceInfoBean info) {
        // Sets slot 0 to the first position whose id matches info; info must be non-null, and no
        // match leaves slot 0 unchanged.
        List<DeviceInfoBean> avilableList = getDeviceListAvailable();
        for (int i = 0; i < avilableList.size(); i++) {
            if (avilableList.get(i).getDeviceId().equals(info.getDeviceId())) {
                indexs[0] = i;
                break;
            }
        }
    }

    /**
     * 获取当前设备的索引
     */
    public int getDeviceIndex(String deviceId) {
        List<DeviceInfoBean> avilableList = getDeviceListAvailable();
        // Linear search returning the first matching position, or -1 when absent. Because -1 also
        // marks an empty slot, an unknown id compares equal to any empty slot.
        for (int i = 0; i < avilableList.size(); i++) {
            if (avilableList.get(i).getDeviceId().equals(deviceId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 改变点中布局index
     */
    public void changeSelcetIndex(int selectIndex, DeviceInfoBean info) {
        List<DeviceInfoBean> avilableList = getDeviceListAvailable();
        // Writes the matching position into slot selectIndex, which must be 0 to 3; no match
        // leaves the slot unchanged.
        for (int i = 0; i < avilableList.size(); i++) {
            if (avilableList.get(i).getDeviceId().equals(info.getDeviceId())) {
                indexs[selectIndex] = i;
                break;
            }
        }
    }

    /**
     * 获取播放列表
     */
    public List<DeviceInfoBean> getMediaPlayList(DeviceInfoBean deviceInfoBean) {
        ArrayList<DeviceInfoBean> aList = new ArrayList<>();
        // Builds the playlist from the device's type; any type not listed here yields an empty
        // list.
        if (deviceInfoBean.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_IPC || deviceInfoBean.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_4G || deviceInfoBean.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_WIFI || deviceInfoBean.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_BINOCULAR || deviceInfoBean.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_LADDER_CONTROL) {
            // Camera-like types, binocular included, draw from the cached available list through
            // getAllIpc.
            getAllIpc(aList);
        } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_NVR) {
            // Owned NVR: all of its children are added, with a null child list adding nothing.
            if (deviceInfoBean.getOwned() == 1) {
                List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                if (deviceChild != null) {
                    aList.addAll(deviceChild);
                }
            } else {
                // Shared NVR: children whose ids appear in the sharelist are added in child order;
                // unlike getDeviceListAvailable, the rule's time window is not checked here.
                ShareRuleHasPowerBean shareRuleBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                if (deviceChild != null && deviceChild.size() > 0) {
                    if (shareRuleBean != null) {
                        if (shareRuleBean.sharelist != null) {
                            for (DeviceInfoBean deviceInfoBean1 : deviceChild) {
                                for (ShareChBean bean : shareRuleBean.sharelist) {
                                    if (bean.getIotId().equals(deviceInfoBean1.getDeviceId())) {
                                        aList.add(deviceInfoBean1);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return aList;
    }

    private void getAllIpc(List<DeviceInfoBean> aList) {
        // Reads avilableList directly, so getDeviceListAvailable must have built it first.
        for (DeviceInfoBean info : avilableList) {
            if (TextUtils.isEmpty(info.getFatherDeviceId())) {
                // Top-level entries of the listed camera types are kept; top-level binocular
                // entries are not added here.
                if ((info.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_IPC || info.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_4G || info.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_WIFI || info.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_LADDER_CONTROL)) {
                    aList.add(info);
                }
            } else {
                // A child entry whose parent is binocular adds that parent's first child, which is
                // how binocular devices reach the playlist.
                DeviceInfoBean tempB = DeviceListController.getInstance().getDeviceInfoBean(info.getFatherDeviceId());
                if (tempB != null && tempB.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_BINOCULAR) {
                    List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(tempB.getDeviceId());
                    if (deviceChild != null && deviceChild.size() > 0) {
                        aList.add(deviceChild.get(0));
                    }
                }
            }
        }
    }

    public void fourToOneSpliChangIndex(int selectIndex) {
        // Switching from four screens to one: the position in slot selectIndex becomes slot 0 and
        // the other slots are emptied.
        int tempIndex = indexs[selectIndex];
        indexsClear();
        indexs[0] = tempIndex;
    }

    public void fourToOneSpliChangIndexReset(int tempId) {
        // Empties all slots and sets slot 0 to the given position.
        indexsClear();
        indexs[0] = tempId;
    }

    /**
     * 判断指向位置的源是否有重复
     */
    public boolean checkIsRepeat(String deviceId, List<DeviceInfoBean> changelist) {
        // Returns true when deviceId's position equals the position of any entry in changelist or
        // the value of any slot.
        int indexNew = getDeviceIndex(deviceId);
        for (DeviceInfoBean item : changelist) {
            int tempanother = getDeviceIndex(item.deviceId);
            if (indexNew == tempanother)
                return true;
            // The slot scan runs inside the changelist loop, so an empty changelist always gives
            // false. An id missing from the available list gives -1, which matches any empty slot
            // and returns true.
            for (int i = 0; i < indexs.length; i++) {
                if (indexs[i] == indexNew)
                    return true;
            }
        }
        return false;
    }

    /**
     * 从单屏切换到四屏
     *
     * @param selectIndex 需要跳转的设备的index
     */
    public List<DeviceInfoBean> getOneToFourDeviceInfoList(int selectIndex) {
        // Switching from one screen to four: slot 0 keeps its position, and slots 1 onward are
        // filled with the entries after it, wrapping around. The returned list holds only the
        // added entries, not the device in slot 0.
        ArrayList<DeviceInfoBean> aList = new ArrayList<>();
        // Any exception, such as slot selectIndex holding -1, is swallowed, and the entries
        // gathered so far are returned.
        try {
            List<DeviceInfoBean> templist = getDeviceListAvailable();
            DeviceInfoBean deviceInfoBean = templist.get(indexs[selectIndex]);
            if (deviceInfoBean != null) {
                // With four or fewer entries, slots 1 to size-1 get the following positions; for
                // example, 3 entries with slot 0 at 2 fill slots 1 and 2 with positions 0 and 1.
                if (templist.size() <= 4) {
                    int startIndex = indexs[0];
                    for (int i = 1; i < templist.size(); i++) {
                        int tempIndex = startIndex + i;
                        if (tempIndex < templist.size()) {
                            if (!templist.get(tempIndex).equals(deviceInfoBean.getDeviceId())) {
                                indexs[i] = tempIndex;
                                aList.add(templist.get(tempIndex));
                            }
                        } else {
                            tempIndex = tempIndex - templist.size();
                            if (!templist.get(tempIndex).equals(deviceInfoBean.getDeviceId())) {
                                indexs[i] = tempIndex;
                                aList.add(templist.get(tempIndex));
                            }
                        }
                    }
                } else {
                    // With more than four entries, slots 1 to 3 follow slot 0; for example, 6
                    // entries with slot 0 at 4 give positions 5, 0 and 1.
                    int startIndex = indexs[0];
                    for (int i = 1; i < 4; i++) {
                        int tempIndex = startIndex + i;
                        if (tempIndex < templist.size()) {
                            indexs[i] = tempIndex;
                            aList.add(templist.get(tempIndex));
                        } else {
                            indexs[i] = tempIndex - templist.size();
                            aList.add(templist.get(tempIndex - templist.size()));
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return aList;
    }

    /**
     * 计算云台显示还是隐藏
     */
    public Boolean calculatePtzShow(FragmentActivity activity) {
        int height;
        // Uses the screen width in landscape and the height in portrait, both converted to dp.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = ScreenUtil.px2dip(activity, ScreenUtil.getSrceenWidth(activity));
        } else {
            height = ScreenUtil.px2dip(activity, ScreenUtil.getSrceenHeight(activity));
        }
        // Shows the PTZ panel when more than 150 dp remain after subtracting 382 + 164 + 24 = 570
        // dp, so the measured size must exceed 720 dp. For example, 731 dp leaves 161 and gives
        // true, while 700 dp leaves 130 and gives false.
        return height - 382 - 164 - 24 > 150;
    }

    public void showImgTag(int lastImgTag, VideoPlayHelper videoPlayHelper) {
        // Tag 100 hides all eight direction arrows. Tags 101 to 108 each show exactly one arrow,
        // in the order up, down, left, right, left-up, left-down, right-up, right-down, and hide
        // the rest. Any other tag changes nothing.
        switch (lastImgTag) {
            case 100:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 101:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(true);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 102:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(true);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 103:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(true);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 104:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(true);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 105:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(true);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 106:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(true);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 107:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(true);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(false);
                break;
            case 108:
                videoPlayHelper.getPlayLayout().showHideDirectionUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeft(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRight(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightUp(false);
                videoPlayHelper.getPlayLayout().showHideDirectionLeftDown(false);
                videoPlayHelper.getPlayLayout().showHideDirectionRightDown(true);
                break;
        }
    }

    /**
     * 设备是否有云台权限
     *
     * @return 0 有权限，1 权限不在时间段的 ,2 没权限
     */
    public int hasPTZpermission(DeviceInfoBean deviceInfoBean) {
        // A null device gives 2.
        if (deviceInfoBean != null) {
            // Top-level device: owned gives 0, while a shared device is judged by its own share
            // rule.
            if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                if (deviceInfoBean.getOwned() == 1) {
                    return 0;
                } else {
                    ShareRuleHasPowerBean shareRuleBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                    if (shareRuleBean != null) {
                        // A negative hasVideoControl result counts as having control; together
                        // with an open time window it gives 0.
                        if (ShareWeekAndContentUtils.hasVideoControl(shareRuleBean.power) < 0) {
                            if (TimeZoneUtil.checkRuleTime(shareRuleBean.rule)) {
                                return 0;
                            }
                        }
                    }
                    // Reached only when the first check did not return: control granted with a
                    // closed window gives 1, and no rule or no control gives 2.
                    if (shareRuleBean != null) {
                        if (ShareWeekAndContentUtils.hasVideoControl(shareRuleBean.power) < 0) {
                            if (!TimeZoneUtil.checkRuleTime(shareRuleBean.rule)) {
                                return 1;
                            }
                        }
                    }
                    return 2;
                }
            } else {
                // Child device: judged by its parent's ownership and share rule; a parent that
                // does not resolve gives 2.
                DeviceInfoBean fatherbean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                if (fatherbean != null) {
                    if (fatherbean.getOwned() == 1) {
                        return 0;
                    } else {
                        ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(fatherbean);
                        if (shareRule != null) {
                            if (ShareWeekAndContentUtils.hasVideoControl(shareRule.power) < 0) {
                                if (TimeZoneUtil.checkRuleTime(shareRule.rule)) {
                                    return 0;
                                }
                            }
                        }
                        // Same split as for a top-level device: control with a closed window gives
                        // 1; otherwise it falls through to 2.
                        if (shareRule != null) {
                            if (ShareWeekAndContentUtils.hasVideoControl(shareRule.power) < 0) {
                                if (!TimeZoneUtil.checkRuleTime(shareRule.rule)) {
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }
        }
        return 2;
    }

    public void setDeviceType(DeviceInfoBean mDeviceInfoBean) {
        // Must be called before the first getDeviceListAvailable call; calling it later does not
        // rebuild the cached list.
        this.mDeviceInfoBean = mDeviceInfoBean;
    }

    public DeviceInfoBean getDeviceInfo(String mDeviceId) {
        // Looks the id up in the cached list only, giving null when the list is not yet built or
        // the id is not found.
        DeviceInfoBean deviceInfoBean = null;
        if (avilableList != null) {
            for (DeviceInfoBean info : avilableList) {
                if (info.getDeviceId().equals(mDeviceId)) {
                    deviceInfoBean = info;
                    break;
                }
            }
        }
        return deviceInfoBean;
    }

    public DeviceInfoBean getIndexDeviceInfo(Integer index) {
        try {
            // Any failure, including a null index, an out-of-range slot or an empty slot's -1,
            // returns null.
            int pos = indexs[index];
            DeviceInfoBean deviceInfoBean = null;
            if (avilableList != null) {
                deviceInfoBean = avilableList.get(pos);
            }
            return deviceInfoBean;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isChangesrc(String deviceId, int selectIndex) {
        // An unknown deviceId gives -1, which equals an empty slot and so reports no change.
        return getDeviceIndex(deviceId) != indexs[selectIndex];
    }

    public int getSelectIndex(int i) {
        int selectIndex = 0;
        // Maps the second to fourth video layout ids to slots 1 to 3; any other id, including the
        // first layout's, gives slot 0.
        switch (i) {
            case R.id.mediaplaylayoutvideo2:
                selectIndex = 1;
                break;
            case R.id.mediaplaylayoutvideo3:
                selectIndex = 2;
                break;
            case R.id.mediaplaylayoutvideo4:
                selectIndex = 3;
                break;
        }
        return selectIndex;
    }

    public int setNowLastScreenSpil(int lastSpil) {
        // Only 4 stays 4; every other value becomes 1.
        if (lastSpil != 1 && lastSpil == 4) {
            lastSpil = 4;
        } else {
            lastSpil = 1;
        }
        return lastSpil;
    }
}
