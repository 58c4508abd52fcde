/*
 * Holds one alarm message, with extra product fields in ExtDataBean plus device type, event id and
 * a tag. compareTo gives the natural order: Collections.sort on a list of these puts the oldest
 * gmtCreate first, and messages with the same gmtCreate fall back to ascending id. Only gmtCreate
 * and id take part, so two messages with equal values of both compare as 0 even if every other
 * field differs.
 */
package com.ml.yunmonitord.model;

import android.support.annotation.NonNull;

/**
 * Alarm message record. Its natural order sorts by gmtCreate, oldest first, with id breaking
 * ties.
 */
public class AlarmMessageBean implements Comparable<AlarmMessageBean>{

    private String body;
    private String messageId;
    private ExtDataBean extData;
    private String messageType;
    /**
     * Used only as the tie-breaker for equal gmtCreate values and compared as a number, so id 9
     * sorts before id 10.
     */
    private int id;
    private String target;
    private String targetValue;
    /**
     * isRead is an int, not a boolean; no values for it are defined or checked here.
     */
    private int isRead;
    /**
     * Kept but ignored by compareTo, so a modified time never changes where a message sorts.
     */
    private long gmtModified;
    private long gmtCreate;
    private String keyId;
    private String title;
    private String type;

    private String deviceType;      //设备类型
    /**
     * Separate from extData.iotId; nothing here keeps the two in step.
     */
    private String iotId;

    private String eventId;

    /**
     * An int that defaults to 0; nothing in this class reads or sets it except the accessors.
     */
    private int tag;

    /**
     * The smaller gmtCreate sorts first: gmtCreate 100 against 200 returns -1, placing the 100
     * message earlier. Equal timestamps are ordered by id; same timestamp and id means equal.
     */
    @Override
    public int compareTo(@NonNull AlarmMessageBean o) {
        // A null argument places this message before it.
        if (o == null) {
            return -1;
        }
        if (o.gmtCreate == this.gmtCreate) {
            // Integer.compare returns a negative, zero or positive value. For example, ids 3 and 8
            // with the same gmtCreate give a negative result, so 3 sorts first.
            return Integer.compare(this.id, o.id);
        } else {
            // Different timestamps order by gmtCreate alone.
            if (o.gmtCreate > this.gmtCreate) {
                // Returns a fixed -1 or 1 rather than casting the long difference of the two
                // timestamps to an int. For example, gmtCreate 200 here and 100 there returns 1,
                // so this message sorts after the other.
                return -1;
            } else {
                return 1;
            }
        }
    }

    /**
     * Product details for the message; categoryId is an int that defaults to 0, while the string
     * fields stay null unless set.
     */
    public static class ExtDataBean {

        private String iotId;
        private String productKey;
        private String productName;
        private String nickName;
        private String icon;
        private int categoryId;

        public int getCategoryId() {
            return categoryId;
        }

        public String getIcon() {
            return icon;
        }

        public String getIotId() {
            return iotId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getProductKey() {
            return productKey;
        }

        public String getProductName() {
            return productName;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIotId(String iotId) {
            this.iotId = iotId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setProductKey(String productKey) {
            this.productKey = productKey;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public ExtDataBean getExtData() {
        return extData;
    }

    public void setExtData(ExtDataBean extData) {
        this.extData = extData;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
