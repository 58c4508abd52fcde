package com.ixvanor.seeeasyf.bean;

import java.util.List;

public class ConfigAbilityBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

}
