/*
 * Describes one row of a settings list. Both init overloads first reset every field, so an
 * instance reused for another row keeps no earlier state. The icon-only overload works out from
 * the icon resource id whether the row is a checkbox and whether it starts checked. After that,
 * setRightImageResId and setSelectStatus change the icon and the checked state independently.
 */
package com.ixvanor.seeeasyf.bean;

import com.ixvanor.seeeasyf.R;

/**
 * 设置列表的一行：名称、右侧文字、右侧图标、行类型。
 * 右侧是勾选框的行（rightImIsSelect）用 selectStatus 表示是否勾选；upgradeStatus 为是否显示升级提示。
 */
public class TitleItemBean {

    private String itemName;
    private String itemRightInfo;
    private int rightImageResId;
    private int itemType;
    private boolean rightImIsSelect;
    private boolean selectStatus;
    private boolean upgradeStatus;

    /**
     * 清空为空行
     */
    public void init() {
        // Resource id 0 means no icon.
        itemName = null;
        itemRightInfo = null;
        rightImageResId = 0;
        itemType = 0;
        rightImIsSelect = false;
        selectStatus = false;
        upgradeStatus = false;
    }

    /**
     * 右侧为文字与图标的行
     */
    public void init(String itemName, int rightImageResId, String itemRightInfo, int itemType) {
        // Resetting first clears flags left by an earlier checkbox row. Rows built by this
        // overload are never checkbox rows, whatever their icon.
        init();
        this.itemName = itemName;
        this.rightImageResId = rightImageResId;
        this.itemRightInfo = itemRightInfo;
        this.itemType = itemType;
    }

    /**
     * 右侧为图标的行；图标是勾选框时（check_select_true/false）这一行可勾选，选中图标表示已勾选
     */
    public void init(String itemName, int rightImageResId, int itemType) {
        init();
        this.itemName = itemName;
        this.rightImageResId = rightImageResId;
        this.itemType = itemType;
        // For example, check_select_true gives true for both flags, check_select_false gives true
        // and then false, and any other icon gives false for both.
        this.rightImIsSelect = rightImageResId == R.mipmap.check_select_true || rightImageResId == R.mipmap.check_select_false;
        this.selectStatus = rightImageResId == R.mipmap.check_select_true;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemRightInfo() {
        return itemRightInfo;
    }

    public void setItemRightInfo(String itemRightInfo) {
        this.itemRightInfo = itemRightInfo;
    }

    public int getRightImageResId() {
        return rightImageResId;
    }

    public void setRightImageResId(int rightImageResId) {
        // This does not recompute rightImIsSelect or selectStatus. Switching between the two
        // checkbox icons here leaves the checked state unchanged.
        this.rightImageResId = rightImageResId;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean getRightImIsSelect() {
        return rightImIsSelect;
    }

    public boolean getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    public boolean isUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(boolean upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }
}
