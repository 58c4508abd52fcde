package com.ixvanor.seeeasyf.bean;

public class UsageSceneBean {
}
