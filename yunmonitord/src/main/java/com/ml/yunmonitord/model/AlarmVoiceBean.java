/*
 * A plain holder pairing an audio number with a title, accessed through getters and setters.
 */
package com.ml.yunmonitord.model;

public class AlarmVoiceBean {
    int audioNo;
    String title;

    public int getAudioNo() {
        return audioNo;
    }

    public String getTitle() {
        return title;
    }

    public void setAudioNo(int audioNo) {
        this.audioNo = audioNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
