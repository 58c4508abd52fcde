package com.ixvanor.seeeasyf.bean;

import java.util.ArrayList;

import java.util.List;

public class ChIsBroadcastTalkBean {
    private ArrayList<Integer> support;
    private int talkMode;

    public void setSupport(ArrayList<Integer> support) {
        this.support = support;
    }

    public void setTalkMode(int talkMode) {
        this.talkMode = talkMode;
    }

}
