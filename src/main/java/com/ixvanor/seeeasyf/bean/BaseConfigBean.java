package com.ixvanor.seeeasyf.bean;

public class BaseConfigBean {
}
