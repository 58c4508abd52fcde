/*
 * Filters the device list handed to setData into a cached list of devices that may be viewed,
 * chosen by how the preview was entered, and moves the play windows through that list. Paging
 * methods read the cache through getDeviceListAvailable and write the chosen positions into
 * indexs, so slot values only make sense against the current cache; setData drops the cache but
 * leaves indexs as it was. setEnterDeviceType and setDeviceType do not drop the cache, so they
 * change the cached list only if called before it is built. The remaining methods answer
 * per-screen questions: whether the pan-tilt panel fits, which direction mark shows, and what
 * pan-tilt permission a device has.
 */
package com.ixvanor.seeeasyf.viewhelp;

import android.content.res.Configuration;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.ShareChBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.ui.fragment2.PreviewFragment;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil.DevicePkType;
import com.ixvanor.seeeasyf.util.ScreenUtil;
import com.ixvanor.seeeasyf.util.ShareWeekAndContentUtils;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.ixvanor.seeeasyf.view.PlayView.VideoPlayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the device list behind the preview screen and, in indexs, which available-list position
 * each of up to sixteen play windows shows.
 */
public class PreviewFragmentHelp {
    /**
     * Raw list from setData; only getDeviceListAvailable reads it, and only while building the
     * cache.
     */
    private List<DeviceInfoBean> list = null;//数据
    /**
     * Slot i holds the position in the available list shown by window i. A value of -1 marks an
     * empty slot. There are sixteen windows, so siptNum and slot numbers stay within 0..15.
     */
    private int[] indexs = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Built by getDeviceListAvailable; null means not yet built. Positions in indexs refer to this
     * list, so they stop matching it once setData drops it.
     */
    private List<DeviceInfoBean> avilableList = null;
    /**
     * Device the preview was opened from, set by setDeviceType; read when the cache is built to
     * choose the NVR branch.
     */
    DeviceInfoBean mDeviceInfoBean;
    /**
     * 设备进入的方式：NVR 只显示其通道，虚拟分组显示给定的全部设备
     */
    private PreviewFragment.EnterDeviceType mEnterDeviceType = PreviewFragment.EnterDeviceType.ENTER_TYPE_IPC;

    //设备可显示的数据
    public List<DeviceInfoBean> getDeviceListAvailable() {
        // The available list is built once and cached in avilableList until setData hands over a
        // new list. An empty result is cached too.
        List<DeviceInfoBean> templist = avilableList;
        if (avilableList == null) {
            List<DeviceInfoBean> aList = new ArrayList<DeviceInfoBean>();
            templist = list;
            // For an NVR only its child channels are available and list is not read. Otherwise
            // list must be set through setData. A virtual group has no entered device: each device
            // of the list is taken as it is, when it may be viewed.
            if (mEnterDeviceType == PreviewFragment.EnterDeviceType.ENTER_TYPE_VIRTUAL) {
                if (templist != null) {
                    for (DeviceInfoBean info : templist) {
                        // A child entry is judged by its father: ownership and share rule come
                        // from the father, and a child whose father the controller does not know
                        // is dropped.
                        DeviceInfoBean owner = TextUtils.isEmpty(info.getFatherDeviceId()) ? info : DeviceListController.getInstance().getDeviceInfoBean(info.getFatherDeviceId());
                        if (owner == null) {
                            continue;
                        }
                        // getOwned() == 1 adds the entry with no share check; any other value
                        // needs a share rule that checkRuleTime accepts at the moment the cache is
                        // built.
                        if (owner.getOwned() == 1) {
                            aList.add(info);
                        } else {
                            // The rule is looked up on the owner, which is the father for a child
                            // entry, and its sharelist is not consulted in this branch.
                            ShareRuleHasPowerBean shareRuleBean = DeviceListController.getInstance().getShareRule(owner);
                            // Because the result is cached, a share time window that opens or
                            // closes later changes nothing here until setData drops the cache.
                            if (shareRuleBean != null && TimeZoneUtil.checkRuleTime(shareRuleBean.rule)) {
                                aList.add(info);
                            }
                        }
                    }
                }
            } else if (mDeviceInfoBean != null && mDeviceInfoBean.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_NVR) {
                if (mDeviceInfoBean.getOwned() == 1) {
                    // An owned NVR (getOwned() == 1) makes every child channel available, with no
                    // share check.
                    List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(mDeviceInfoBean.getDeviceId());
                    // Children come from the controller, not from list; an owned NVR with no
                    // children leaves the cache empty.
                    if (deviceChild != null && deviceChild.size() > 0) {
                        aList.addAll(deviceChild);
                    }
                } else {
                    // A shared NVR adds a child only when a share rule exists, the current time is
                    // inside the rule, and the child's id appears in sharelist.
                    ShareRuleHasPowerBean shareRuleBean = DeviceListController.getInstance().getShareRule(mDeviceInfoBean);
                    List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(mDeviceInfoBean.getDeviceId());

                    if (deviceChild != null && deviceChild.size() > 0) {
                        if (shareRuleBean != null) {
                            if (TimeZoneUtil.checkRuleTime(shareRuleBean.rule)) {
                                // A null sharelist also adds nothing, leaving the cache empty for
                                // this NVR.
                                if (shareRuleBean.sharelist != null) {
                                    for (DeviceInfoBean deviceInfoBean : deviceChild) {
                                        for (ShareChBean shaerBean : shareRuleBean.sharelist) {
                                            // Matching is by device id against the share entry's
                                            // iot id.
                                            if (shaerBean.getIotId().equals(deviceInfoBean.getDeviceId())) {
                                                aList.add(deviceInfoBean);
                                                // Stop at the first matching share entry so a child
                                                // listed twice in sharelist is added only once.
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
                // The walk stops at the first NVR entry, so nothing after it in list is included.
                for (DeviceInfoBean info : templist != null ? templist : new ArrayList<DeviceInfoBean>()) {
                    if (info.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_NVR) {
                        break;
                    }
                    // A binocular device puts a child fetched from the controller into the list
                    // rather than itself; one without children adds nothing.
                    if (info.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_BINOCULAR) {
                        if (info.getOwned() == 1) {
                            List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(info.getDeviceId());
                            if (deviceChild != null && deviceChild.size() > 0) {
                                if (info.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_BINOCULAR) {
                                    // A binocular device takes one slot and plays through its
                                    // first child only.
                                    aList.add(deviceChild.get(0));
                                } else {
                                    aList.addAll(deviceChild);
                                }
                            }
                        } else {
                            // For a shared binocular the rule is looked up on the binocular
                            // itself, not on its child.
                            ShareRuleHasPowerBean shareRUleBean = DeviceListController.getInstance().getShareRule(info);
                            List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(info.getDeviceId());

                            if (deviceChild != null && deviceChild.size() > 0) {
                                // A shared binocular needs a rule that is currently in time. Its
                                // sharelist is not consulted.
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
                        // Devices that are neither NVR nor binocular are added themselves: always
                        // when owned, and when shared only while the rule time holds.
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
            avilableList = aList;
            templist = avilableList;
        }
        return templist;
    }

    /**
     * 获取从该设备开始的siptNum个播放数据
     */
    public List<DeviceInfoBean> getPlayList(DeviceInfoBean deviceInfoBean, int siptNum) {
        // Returns the devices for windows 0..siptNum-1, starting at the chosen device, and writes
        // their positions into the same slots of indexs; a null device gives an empty list and
        // leaves indexs alone.
        ArrayList<DeviceInfoBean> aList = new ArrayList<DeviceInfoBean>();
        List<DeviceInfoBean> templist = getDeviceListAvailable();
        if (deviceInfoBean != null) {
            // With more devices than windows, take siptNum consecutive positions from the chosen
            // device and wrap past the end. Example: size 6, start 4, siptNum 4 gives positions 4,
            // 5, 0, 1.
            if (templist.size() > siptNum) {
                int startIndex = 0;
                // Linear search by device id; startIndex is overwritten on each miss and only kept
                // when the loop breaks on a match.
                for (int i = 0; i < templist.size(); i++) {
                    DeviceInfoBean alldeviceInfoBean = templist.get(i);
                    if (alldeviceInfoBean.getDeviceId().equals(deviceInfoBean.getDeviceId())) {
                        startIndex = i;
                        break;
                    } else
                        startIndex = -1;
                }
                // If the device is not in the available list, startIndex ends at -1 and the result
                // is empty.
                if (startIndex != -1)
                    for (int j = 0; j < siptNum; j++) {
                        int tempIndex = startIndex + j;
                        if (tempIndex < templist.size()) {
                            // Only slots 0..siptNum-1 are written; higher slots keep whatever they
                            // held, since indexs is not cleared here.
                            indexs[j] = tempIndex;
                            aList.add(templist.get(tempIndex));
                        } else {
                            indexs[j] = tempIndex - templist.size();
                            aList.add(templist.get(tempIndex - templist.size()));
                        }
                    }
            } else {
                // With no more devices than windows, the chosen device goes first in slot 0 and
                // every other available device follows in list order.
                int i = 1;
                // The chosen device is added first even when it is not in the available list; slot
                // 0 then gets -1.
                indexs[0] = getDeviceIndex(deviceInfoBean.getDeviceId());
                aList.add(deviceInfoBean);
                // Example: available A, B, C with B chosen gives B, A, C and slots 1, 0, 2.
                for (DeviceInfoBean info : templist) {
                    if (!info.getDeviceId().equals(deviceInfoBean.getDeviceId())) {
                        // getDeviceIndex scans the whole list for each entry, so this branch costs
                        // time quadratic in the list size.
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
        // Pages forward: the new page starts siptNum positions after the position shown in window
        // lastIndex, wraps past the end, and refills slots from 0 after all of them are cleared.
        int i = 0;
        // Read the slot before indexsClear, which would otherwise wipe it to -1.
        int changeIndex = indexs[lastIndex];
        indexsClear();
        ArrayList<DeviceInfoBean> aList = new ArrayList<DeviceInfoBean>();
        // The cache is read after the slots are cleared; an empty available list ends the loop at
        // once, returning an empty list with every slot at -1.
        List<DeviceInfoBean> templist = getDeviceListAvailable();
        int indexTemp = 0;
        while (true) {
            // At most one full pass over the list. Skipped entries still use up a step, so fewer
            // than siptNum entries can come back.
            if (aList.size() >= siptNum || i >= templist.size()) break;
            // Example: size 10, slot value 0, siptNum 4 gives positions 4, 5, 6, 7; size 6, slot
            // value 4 gives 8 to 11, wrapped to 2, 3, 4, 5.
            int tempIndex = changeIndex + i + siptNum;
            i++;
            if (tempIndex >= templist.size()) {
                tempIndex = tempIndex - templist.size();
            }
            DeviceInfoBean infoBean = templist.get(tempIndex);
            // Ownership does not change the outcome, as both branches take the entry alike; the
            // only entry left out is a child whose father is unknown.
            if (TextUtils.isEmpty(infoBean.getFatherDeviceId())) {
                if (infoBean.getOwned() == 1) {
                    aList.add(infoBean);
                    // indexTemp counts taken entries only, so slot k matches aList position k.
                    indexs[indexTemp] = tempIndex;
                } else {
                    aList.add(infoBean);
                    indexs[indexTemp] = tempIndex;
                }
                indexTemp += 1;
            } else {
                DeviceInfoBean fatherBean = DeviceListController.getInstance().getDeviceInfoBean(infoBean.getFatherDeviceId());
                // A child whose father is not known to the controller is skipped and takes no
                // slot.
                if (null == fatherBean)
                    continue;
                if (fatherBean.getOwned() == 1) {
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
        // Pages backward: the new page ends siptNum positions before the position shown in window
        // index and comes back in list order, with every slot cleared first.
        int i = 0;
        int changeIndex = indexs[index];
        indexsClear();
        ArrayList<DeviceInfoBean> aList = new ArrayList<DeviceInfoBean>();
        List<DeviceInfoBean> templist = getDeviceListAvailable();
        // Filling runs backward, so a page starts at its last slot (3 for four windows) and a
        // single window uses slot 0.
        int indexTemp = siptNum == 1 ? 0 : siptNum - 1;
        while (true) {
            if (aList.size() >= siptNum || i >= templist.size()) break;
            // Example: slot value 8, siptNum 4 visits 4, 3, 2, 1; inserting each at the front
            // gives aList in order 1, 2, 3, 4, with slots 0..3 holding 1..4.
            int tempIndex = changeIndex - i - siptNum;
            i++;
            // Adding the size once wraps: size 6, slot value 1 gives -3, -4, -5, -6, which become
            // 3, 2, 1, 0.
            if (tempIndex < 0) {
                tempIndex = tempIndex + templist.size();
            }
            DeviceInfoBean infoBean = templist.get(tempIndex);
            if (TextUtils.isEmpty(infoBean.getFatherDeviceId())) {
                if (infoBean.getOwned() == 1) {
                    aList.add(0, infoBean);
                    indexs[indexTemp] = tempIndex;
                } else {
                    aList.add(0, infoBean);
                    indexs[indexTemp] = tempIndex;
                }
                // When fewer than siptNum are taken, the filled slots are the top ones, so aList
                // position k matches slot k + siptNum - aList.size().
                indexTemp -= 1;
            } else {
                DeviceInfoBean fatherBean = DeviceListController.getInstance().getDeviceInfoBean(infoBean.getFatherDeviceId());
                if (null == fatherBean)
                    continue;
                if (fatherBean.getOwned() == 1) {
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
        // Finds the next available device after deviceId and puts its position into slot index
        // only, since indexsClear has emptied every slot. A device not in the list has position
        // -1, so the search then starts at 0.
        int i = 0;
        int changeIndex = getDeviceIndex(deviceId);
        indexsClear();
        ArrayList<DeviceInfoBean> aList = new ArrayList<DeviceInfoBean>();
        List<DeviceInfoBean> templist = getDeviceListAvailable();
        while (true) {
            // If the list holds only deviceId itself, one pass finds nothing; the result is empty
            // and slot index stays -1.
            if (aList.size() >= 1 || i >= templist.size()) break;
            // Example: size 3 with the device at 2: the first step is 3, wrapped to 0.
            int tempIndex = changeIndex + i + 1;
            i++;
            if (tempIndex >= templist.size()) {
                tempIndex = tempIndex - templist.size();
            }
            DeviceInfoBean infoBean = templist.get(tempIndex);
            if (TextUtils.isEmpty(infoBean.getFatherDeviceId())) {
                if (infoBean.getOwned() == 1) {
                    // The device currently shown is never returned as its own successor.
                    if (!infoBean.getDeviceId().equals(deviceId)) {
                        aList.add(infoBean);
                        // The found position goes into the caller's window slot, not into slot 0.
                        indexs[index] = tempIndex;
                    }
                } else {
                    if (!infoBean.getDeviceId().equals(deviceId)) {
                        aList.add(infoBean);
                        indexs[index] = tempIndex;
                    }
                }
            } else {
                DeviceInfoBean fatherBean = DeviceListController.getInstance().getDeviceInfoBean(infoBean.getFatherDeviceId());
                // A child with an unknown father is passed over but still uses up one step of the
                // pass.
                if (null == fatherBean)
                    continue;
                if (fatherBean.getOwned() == 1) {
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
        // Mirrors getNextOne walking backward, with the same clearing of every slot except index
        // and the same exclusion of deviceId itself.
        int i = 0;
        int changeIndex = getDeviceIndex(deviceId);
        indexsClear();
        ArrayList<DeviceInfoBean> aList = new ArrayList<DeviceInfoBean>();
        List<DeviceInfoBean> templist = getDeviceListAvailable();
        while (true) {
            if (aList.size() >= 1 || i >= templist.size()) break;
            // Example: size 3 with the device at 0: the first step is -1, wrapped to 2.
            int tempIndex = changeIndex - i - 1;
            i++;
            if (tempIndex < 0) {
                tempIndex = tempIndex + templist.size();
            }
            DeviceInfoBean infoBean = templist.get(tempIndex);
            if (TextUtils.isEmpty(infoBean.getFatherDeviceId())) {
                if (infoBean.getOwned() == 1) {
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
                DeviceInfoBean fatherBean = DeviceListController.getInstance().getDeviceInfoBean(infoBean.getFatherDeviceId());
                if (null == fatherBean)
                    continue;
                if (fatherBean.getOwned() == 1) {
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

    /**
     * Marks all windows as empty.
     */
    private void indexsClear() {
        // getNext and getLast run this after reading the slot they page from, getNextOne and
        // getLastOne after looking up the device position, and the fourToOne methods before
        // refilling slot 0.
        for (int i = 0; i < indexs.length; i++) {
            indexs[i] = -1;
        }
    }

    //设置整体数据，可用列表随之重建
    public void setData(List<DeviceInfoBean> list) {
        // Only drops the cache; the rebuild happens on the next getDeviceListAvailable call, and
        // indexs still holds positions from the old list.
        this.list = list;
        avilableList = null;
    }

    /**
     * Does not drop the cache, so a change after the cache is built leaves the cached list as it
     * was until setData is called.
     */
    public void setEnterDeviceType(PreviewFragment.EnterDeviceType enterDeviceType) {
        mEnterDeviceType = enterDeviceType;
    }

    /**
     * 按通道号找可用列表里的设备（对讲回复只带通道号），找不到返回 null
     */
    public DeviceInfoBean getDeviceFormChannel(int channel) {
        // The first match wins when several entries share a channel number; this call also builds
        // the cache if needed.
        for (DeviceInfoBean info : getDeviceListAvailable()) {
            if (info.getChannelNo() == channel) {
                return info;
            }
        }
        return null;
    }

    /**
     * 首次进入切换播放器的索引
     */
    public void setInitOneIndex(DeviceInfoBean info) {
        // A null device, or one not in the available list, leaves slot 0 unchanged; other slots
        // are never touched.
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
        // Like setInitOneIndex, this sets only slot 0 and leaves it unchanged when the id is not
        // found.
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
        // Position of the first entry with this id in the available list, or -1; several methods
        // store this value straight into indexs.
        List<DeviceInfoBean> avilableList = getDeviceListAvailable();
        for (int i = 0; i < avilableList.size(); i++) {
            if (avilableList.get(i).getDeviceId().equals(deviceId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取播放列表
     */
    public List<DeviceInfoBean> getMediaPlayList(DeviceInfoBean deviceInfoBean) {
        // A null device or a virtual group gets the whole available list; IPC, 4G, WiFi, binocular
        // and ladder-control devices get getAllIpc; an NVR gets its own channels; any other type
        // gets an empty list.
        ArrayList<DeviceInfoBean> aList = new ArrayList<>();
        // A virtual group has no entered device: its list is every available device.
        if (deviceInfoBean == null || mEnterDeviceType == PreviewFragment.EnterDeviceType.ENTER_TYPE_VIRTUAL) {
            // The result is a new list holding the same bean objects, so changing the list itself
            // does not touch the cache.
            aList.addAll(getDeviceListAvailable());
        } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_IPC || deviceInfoBean.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_4G || deviceInfoBean.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_WIFI || deviceInfoBean.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_BINOCULAR || deviceInfoBean.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_LADDER_CONTROL) {
            getAllIpc(aList);
        } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_NVR) {
            if (deviceInfoBean.getOwned() == 1) {
                // NVR channels come from the controller, not from the cached list.
                List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                if (deviceChild != null) {
                    aList.addAll(deviceChild);
                }
            } else {
                // A shared NVR keeps the children listed in sharelist; unlike
                // getDeviceListAvailable, this branch does not call checkRuleTime.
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

    /**
     * From the available list it takes only top-level IPC, 4G, WiFi and ladder-control devices;
     * top-level entries of other types, such as a binocular or an NVR, are left out.
     */
    private void getAllIpc(List<DeviceInfoBean> aList) {
        for (DeviceInfoBean info : getDeviceListAvailable()) {
            if (TextUtils.isEmpty(info.getFatherDeviceId())) {
                if ((info.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_IPC || info.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_4G || info.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_WIFI || info.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_LADDER_CONTROL)) {
                    aList.add(info);
                }
            } else {
                // A child entry is judged by its father, looked up in the controller; children
                // whose father is not binocular add nothing.
                DeviceInfoBean fatherBean = DeviceListController.getInstance().getDeviceInfoBean(info.getFatherDeviceId());
                // A child entry is played through its binocular father's first child.
                if (fatherBean != null && fatherBean.getDeviceTypeForPK() == DevicePkType.DEVICE_TYPE_BINOCULAR) {
                    List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(fatherBean.getDeviceId());
                    if (deviceChild != null && deviceChild.size() > 0) {
                        aList.add(deviceChild.get(0));
                    }
                }
            }
        }
    }

    /**
     * Going from four windows to one: the chosen window's position moves to slot 0 and the rest
     * are cleared.
     */
    public void fourToOneSpliChangIndex(int selectIndex) {
        // If the chosen slot was empty, slot 0 becomes -1 as well.
        int tempIndex = indexs[selectIndex];
        indexsClear();
        indexs[0] = tempIndex;
    }

    /**
     * Resets to a single window showing available position tempId.
     */
    public void fourToOneSpliChangIndexReset(int tempId) {
        indexsClear();
        indexs[0] = tempId;
    }

    /**
     * 判断指向位置的源是否有重复
     */
    public boolean checkIsRepeat(String deviceId, List<DeviceInfoBean> changelist) {
        // Reports a repeat when deviceId's position equals the position of any entry in changelist
        // or of any slot. The slot scan sits inside the entry loop, so an empty changelist always
        // gives false.
        int indexNew = getDeviceIndex(deviceId);
        for (DeviceInfoBean item : changelist) {
            int itemIndex = getDeviceIndex(item.deviceId);
            // An unavailable id gives -1, which also equals any unavailable entry or any empty
            // slot.
            if (indexNew == itemIndex)
                return true;
            for (int i = 0; i < indexs.length; i++) {
                if (indexs[i] == indexNew)
                    return true;
            }
        }
        return false;
    }

    /**
     * 从单屏切换到多屏
     *
     * @param selectIndex 需要跳转的设备的index
     * @param siptNum     新的分屏数
     */
    public List<DeviceInfoBean> getOneToFourDeviceInfoList(int selectIndex, int siptNum) {
        ArrayList<DeviceInfoBean> aList = new ArrayList<>();
        // Any exception, such as a slot of -1, is swallowed. Whatever was collected before it is
        // returned.
        try {
            List<DeviceInfoBean> templist = getDeviceListAvailable();
            // The device comes from slot selectIndex, but the windows after it are filled from
            // slot 0's position; slot 0 itself is kept and is not part of the result.
            DeviceInfoBean deviceInfoBean = templist.get(indexs[selectIndex]);
            if (deviceInfoBean != null) {
                // With no more devices than windows, each other position is visited once in
                // wrapped order. Example: size 3 with slot 0 at 2 visits positions 0 then 1.
                if (templist.size() <= siptNum) {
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
                    int startIndex = indexs[0];
                    // Otherwise slots 1..siptNum-1 take the next positions with one wrap. Example:
                    // size 10, slot 0 at 8 and siptNum 4 give 9, 0, 1.
                    for (int i = 1; i < siptNum; i++) {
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
        // The pixel side is divided by density and rounded to the nearest dp by adding 0.5 before
        // the cast.
        float density = activity.getResources().getDisplayMetrics().density;
        // In landscape the width is the long side, so both branches measure the long screen side
        // in dp.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = (int) (ScreenUtil.getSrceenWidth(activity) / density + 0.5f);
        } else {
            height = (int) (ScreenUtil.getSrceenHeight(activity) / density + 0.5f);
        }
        // 382 + 164 + 24 = 570 dp are subtracted, so the pan-tilt area shows only when the long
        // side exceeds 720 dp. Example: 800 dp leaves 230, which is over 150, so it shows.
        return height - 382 - 164 - 24 > 150;
    }

    /**
     * 100 hides all eight direction marks. 101 to 108 show exactly one: up, down, left, right,
     * left-up, left-down, right-up, right-down. Any other value leaves the marks unchanged.
     */
    public void showImgTag(int lastImgTag, VideoPlayHelper videoPlayHelper) {
        // Each case sets all eight marks, so the result for 100 to 108 does not depend on which
        // mark was shown before.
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
        // A null device, or a child whose father the controller does not know, gives 2.
        // checkRuleTime runs on each call, so the answer can change with the clock.
        if (deviceInfoBean != null) {
            if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                // An owned top-level device gets 0 with no rule lookup.
                if (deviceInfoBean.getOwned() == 1) {
                    return 0;
                } else {
                    ShareRuleHasPowerBean shareRuleBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                    if (shareRuleBean != null) {
                        // A negative hasVideoControl result is taken as having control. With
                        // control and in time the result is 0. With control but out of time it is
                        // 1. Without control it is 2.
                        if (ShareWeekAndContentUtils.hasVideoControl(shareRuleBean.power) < 0) {
                            if (TimeZoneUtil.checkRuleTime(shareRuleBean.rule)) {
                                return 0;
                            }
                        }
                    }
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
                DeviceInfoBean fatherbean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                if (fatherbean != null) {
                    // A child takes its father's answer: an owned father gives 0, and a shared
                    // father goes through the same rule checks as a top-level device.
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
        // Also reached by a shared father without control or without a rule.
        return 2;
    }

    /**
     * Like setEnterDeviceType, this does not drop the cache; it changes the cached list only if
     * called before the cache is built.
     */
    public void setDeviceType(DeviceInfoBean mDeviceInfoBean) {
        this.mDeviceInfoBean = mDeviceInfoBean;
    }

    /**
     * Searches only the cached available list. Returns null before the cache is built or when the
     * id is absent.
     */
    public DeviceInfoBean getDeviceInfo(String mDeviceId) {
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

    /**
     * Any failure, such as a null index, a slot outside 0..3 or an empty slot of -1, gives null.
     */
    public DeviceInfoBean getIndexDeviceInfo(Integer index) {
        try {
            // Reads avilableList directly, so it gives null until some other call has built the
            // cache.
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

    /**
     * An unavailable device (-1) checked against an empty slot (-1) counts as unchanged.
     */
    public boolean isChangesrc(String deviceId, int selectIndex) {
        // True when window selectIndex shows a different position than the one deviceId now has in
        // the available list; the lookup builds the cache if needed.
        return getDeviceIndex(deviceId) != indexs[selectIndex];
    }

    /**
     * Maps a window view id to its slot. Any other id, including the first window's, maps to slot
     * 0.
     */
    public int getSelectIndex(int i) {
        int[] ids = {R.id.mediaplaylayoutvideo1, R.id.mediaplaylayoutvideo2, R.id.mediaplaylayoutvideo3, R.id.mediaplaylayoutvideo4,
                R.id.mediaplaylayoutvideo5, R.id.mediaplaylayoutvideo6, R.id.mediaplaylayoutvideo7, R.id.mediaplaylayoutvideo8,
                R.id.mediaplaylayoutvideo9, R.id.mediaplaylayoutvideo10, R.id.mediaplaylayoutvideo11, R.id.mediaplaylayoutvideo12,
                R.id.mediaplaylayoutvideo13, R.id.mediaplaylayoutvideo14, R.id.mediaplaylayoutvideo15, R.id.mediaplaylayoutvideo16};
        for (int index = 0; index < ids.length; index++) {
            if (ids[index] == i) {
                return index;
            }
        }
        return 0;
    }
}
