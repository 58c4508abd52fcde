/*
 * Holds a key, type, value and label as strings and compares items by all four. equals and
 * hashCode read the same fields with the same null handling, so equal items hash alike in
 * hash-based collections. Because every field has a setter, changing an item after it is stored in
 * such a collection changes its hash.
 */
package com.aliyun.aiot.lv.netdetect.beans;

public class KeyValueItem {

    private String key;

    private String type;

    private String value;

    private String label;
    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }
    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }
    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(String type) {
        this.type = type;
    }
    /**
     * Two items are equal when each field pair is either both null or equal by String.equals;
     * instanceof also accepts subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeyValueItem)) return false;
        KeyValueItem item = (KeyValueItem) o;
        return (getKey() != null ? getKey().equals(item.getKey()) : item.getKey() == null) &&
                (getType() != null ? getType().equals(item.getType()) : item.getType() == null) &&
                (getValue() != null ? getValue().equals(item.getValue()) : item.getValue() == null) &&
                (getLabel() != null ? getLabel().equals(item.getLabel()) : item.getLabel() == null);
    }

    /**
     * Null fields add 0 to the hash. For example, with key "a" and the other fields null: 97, then
     * 31*97=3007, 31*3007=93217, and 31*93217=2889727.
     */
    @Override
    public int hashCode() {
        int result = (getKey() != null ? getKey().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
        result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
        return result;
    }
}
