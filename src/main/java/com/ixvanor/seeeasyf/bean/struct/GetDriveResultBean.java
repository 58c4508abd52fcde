package com.ixvanor.seeeasyf.bean.struct;

public class GetDriveResultBean {
}
