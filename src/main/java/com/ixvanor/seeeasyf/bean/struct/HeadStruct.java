package com.ixvanor.seeeasyf.bean.struct;

public class HeadStruct {
    public String smart_header;
    public String uiFrameLen;

}
