package com.ixvanor.seeeasyf.bean;

public class LinkageCfgLinkConfigPersonBean {

    // TODO method parseArray()
}
