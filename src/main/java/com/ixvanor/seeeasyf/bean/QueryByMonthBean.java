package com.ixvanor.seeeasyf.bean;

public class QueryByMonthBean {
    private String queryResult;

    public String getQueryResult() {
        return queryResult;
    }

}
