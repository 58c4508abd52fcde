package com.ixvanor.seeeasyf.bean.struct;

public class SmartNodeInfoStruct {
    public String dwDataLens;
    public String dwId;
    public String dwMagic;
    public boolean dwType;
    public String dwVersion;

}
