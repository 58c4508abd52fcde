package com.ixvanor.seeeasyf.bean;

public class HttpResultShareRuleListBean {
    public List list;

}
