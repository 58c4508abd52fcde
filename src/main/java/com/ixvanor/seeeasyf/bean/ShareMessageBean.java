/*
 * Models one page of share messages: a total count, the page number and size, and a list of
 * message records. The page and each record both travel as Parcelables. The page writes its record
 * list with writeTypedList and reads it back with createTypedArrayList through the record's
 * CREATOR. Records sort by their natural order, newest creation time first, with ties broken by
 * record id.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public class ShareMessageBean implements Parcelable {

    /**
     * total, pageNo and pageSize are stored as given; nothing here checks them against the size of
     * the list.
     */
    private int total;
    private int pageNo;
    private int pageSize;
    private List<DataBean> data;

    protected ShareMessageBean(Parcel in) {
        total = in.readInt();
        pageNo = in.readInt();
        pageSize = in.readInt();
        // Rebuilds the list through DataBean.CREATOR, so the record layout must match
        // DataBean.writeToParcel. A list written as null reads back as null.
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public ShareMessageBean() {
    }

    /**
     * Android uses this to rebuild a page from a parcel and to allocate arrays of pages.
     */
    public static final Creator<ShareMessageBean> CREATOR = new Creator<ShareMessageBean>() {
        @Override
        public ShareMessageBean createFromParcel(Parcel in) {
            return new ShareMessageBean(in);
        }

        @Override
        public ShareMessageBean[] newArray(int size) {
            return new ShareMessageBean[size];
        }
    };

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this page.
     */
    public List<DataBean> getDatar() {
        return data;
    }

    public void setDatar(List<DataBean> datar) {
        this.data = datar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(pageNo);
        dest.writeInt(pageSize);
        // Writes the record count first, then each record through its own writeToParcel;
        // createTypedArrayList uses that count to rebuild the list.
        dest.writeTypedList(data);
    }

    /**
     * One message record holding ids, names, images, aliases, timestamps and status values, with a
     * natural order by creation time.
     */
    public static class DataBean implements Parcelable , Comparable<DataBean>{

        /**
         * Both timestamps are longs, but only gmtCreate drives compareTo.
         */
        private long gmtModified;
        /**
         * Any of these strings may be null. compareTo tolerates a null recordId, and the other
         * strings are only stored.
         */
        private String targetId;
        private String categoryImage;
        private String description;
        private String targetType;
        private long gmtCreate;
        private String batchId;
        private String nodeType;
        private String deviceName;
        private String productName;
        private String recordId;
        private String productImage;
        /**
         * isReceiver and status are kept as raw ints; nothing in this class maps them to meanings.
         */
        private int isReceiver;
        private String initiatorAlias;
        private String receiverAlias;


        private int status;

        /**
         * Reads the sixteen fields in exactly the order writeToParcel writes them: longs with
         * readLong, ints with readInt and the rest with readString. A field inserted on one side
         * only shifts every later read.
         */
        protected DataBean(Parcel in) {
            gmtModified = in.readLong();
            targetId = in.readString();
            categoryImage = in.readString();
            description = in.readString();
            targetType = in.readString();
            gmtCreate = in.readLong();
            batchId = in.readString();
            nodeType = in.readString();
            deviceName = in.readString();
            productName = in.readString();
            recordId = in.readString();
            productImage = in.readString();
            isReceiver = in.readInt();
            initiatorAlias = in.readString();
            receiverAlias = in.readString();
            status = in.readInt();
        }

        public DataBean() {
        }

        /**
         * The outer class passes this to createTypedArrayList, so each record is rebuilt with the
         * parcel constructor above.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public long getGmtModified() {
            return gmtModified;
        }

        public void setGmtModified(long gmtModified) {
            this.gmtModified = gmtModified;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getCategoryImage() {
            return categoryImage;
        }

        public void setCategoryImage(String categoryImage) {
            this.categoryImage = categoryImage;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getNodeType() {
            return nodeType;
        }

        public void setNodeType(String nodeType) {
            this.nodeType = nodeType;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public int getIsReceiver() {
            return isReceiver;
        }

        public void setIsReceiver(int isReceiver) {
            this.isReceiver = isReceiver;
        }

        public String getInitiatorAlias() {
            return initiatorAlias;
        }

        public void setInitiatorAlias(String initiatorAlias) {
            this.initiatorAlias = initiatorAlias;
        }

        public String getReceiverAlias() {
            return receiverAlias;
        }

        public void setReceiverAlias(String receiverAlias) {
            this.receiverAlias = receiverAlias;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here is the layout the parcel constructor reads back.
            dest.writeLong(gmtModified);
            dest.writeString(targetId);
            dest.writeString(categoryImage);
            dest.writeString(description);
            dest.writeString(targetType);
            dest.writeLong(gmtCreate);
            dest.writeString(batchId);
            dest.writeString(nodeType);
            dest.writeString(deviceName);
            dest.writeString(productName);
            dest.writeString(recordId);
            dest.writeString(productImage);
            dest.writeInt(isReceiver);
            dest.writeString(initiatorAlias);
            dest.writeString(receiverAlias);
            dest.writeInt(status);
        }

        /**
         * Orders records newest first, so a larger gmtCreate sorts earlier. For example,
         * this.gmtCreate 100 against o.gmtCreate 200 returns 1, so this record sorts after the
         * newer one.
         */
        @Override
        public int compareTo(@NonNull DataBean o) {
            // Despite the NonNull annotation, a null argument is handled here and places this
            // record before it.
            if(o == null){
                return -1;
            }
            if (o.gmtCreate > this.gmtCreate){
                return 1;
            }else if(o.gmtCreate < this.gmtCreate){
                return -1;
            }
            // With equal gmtCreate, the same recordId, including both null, means equal.
            if(Objects.equals(o.recordId, this.recordId)){
                return 0;
            }
            // Equal gmtCreate with different recordIds orders by recordId, a null recordId last.
            if(this.recordId == null){
                return 1;
            }
            if(o.recordId == null){
                return -1;
            }
            // Plain String order on recordId, so at equal times "a1" sorts before "b2".
            return this.recordId.compareTo(o.recordId);

        }
    }
}
