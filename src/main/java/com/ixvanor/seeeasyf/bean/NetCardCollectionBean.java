package com.ixvanor.seeeasyf.bean;

import java.util.List;

public class NetCardCollectionBean {
    private List<String> netCards;

    public List<String> getNetCards() {
        return netCards;
    }

}
