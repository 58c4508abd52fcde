/*
 * Holds one entry identified by id, pk, dn and name with an int state, and keeps a duration in two
 * forms. timeLong is the duration in milliseconds, and time is that duration turned into text by
 * TimeUtils.hourToSecond. Both start at ten minutes. setTimeLong keeps the two forms in step, but
 * setTime changes only the text.
 */
package com.ixvanor.seeeasyf.bean;

import com.ixvanor.seeeasyf.util.TimeUtils;

public class StayAddBean {
    /**
     * 10 * 60 * 1000 = 600000 ms, which is ten minutes, formatted the same way setTimeLong formats
     * any new value.
     */
    public String time = TimeUtils.hourToSecond(10 * 60 * 1000L);
    public Long timeLong = 10 * 60 * 1000L;
    public String pk;
    public String dn;
    public String name;
    /**
     * Starts empty and type starts at 0. The constructor sets neither field.
     */
    public String tokenstr = "";
    public int type = 0;
    public int state = 0;
    public String id;

    public StayAddBean(String id, String pk, String dn, String name, int state) {
        this.id = id;
        this.pk = pk;
        this.dn = dn;
        this.name = name;
        this.state = state;
    }

    public String getDn() {
        return dn;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    /**
     * Updates only the text, so timeLong can then disagree with time.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public Long getTimeLong() {
        return timeLong;
    }

    /**
     * Recomputes the text from the new milliseconds so both fields describe the same duration.
     */
    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
        this.time = TimeUtils.hourToSecond(timeLong);
    }

    public String getTokenstr() {
        return tokenstr;
    }

    public void setTokenstr(String tokenstr) {
        this.tokenstr = tokenstr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
