package com.ml.yunmonitord.model;

/**
 * 发给NVR的透传命令，参数与 TransControlV2Bean 相同。
 */
public class TransControlV2NVRBean extends TransControlV2Bean {
}
