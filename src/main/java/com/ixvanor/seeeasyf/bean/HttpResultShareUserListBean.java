package com.ixvanor.seeeasyf.bean;

import java.util.List;

public class HttpResultShareUserListBean {
    private List<String> body;

    public List<String> getBody() {
        return body;
    }

    public static class BodyBean {
    }

}
