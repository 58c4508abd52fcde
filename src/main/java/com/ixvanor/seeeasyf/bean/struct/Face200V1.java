package com.ixvanor.seeeasyf.bean.struct;

public class Face200V1 {
    public int dwNodeNum;

}
