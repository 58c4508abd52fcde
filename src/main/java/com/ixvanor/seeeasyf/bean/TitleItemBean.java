package com.ixvanor.seeeasyf.bean;

public class TitleItemBean {
    private String itemName;
    private String itemRightInfo;
    private String itemType;
    private boolean rightImIsSelect;
    private int rightImageResId;
    private String selectStatus;
    private boolean upgradeStatus;

    public String getItemName() {
        return itemName;
    }

    public String getItemRightInfo() {
        return itemRightInfo;
    }

    public void setItemRightInfo(String itemRightInfo) {
        this.itemRightInfo = itemRightInfo;
    }

    public String getItemType() {
        return itemType;
    }

    public boolean getRightImIsSelect() {
        return rightImIsSelect;
    }

    public int getRightImageResId() {
        return rightImageResId;
    }

    public void setRightImageResId(int rightImageResId) {
        this.rightImageResId = rightImageResId;
    }

    public String getSelectStatus() {
        return selectStatus;
    }

    public boolean isUpgradeStatus() {
        return upgradeStatus;
    }

    // TODO method init()
    // TODO method init(String,int,String,int)
    // TODO method init(String,mDaylightS[...]_true,int)
    // TODO method init(String,mTimeSetBe[...]_true,int)
}
