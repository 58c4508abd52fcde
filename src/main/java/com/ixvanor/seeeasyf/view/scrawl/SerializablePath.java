package com.ixvanor.seeeasyf.view.scrawl;

import android.graphics.Path;

import java.io.Serializable;

/**
 * 可随图形一起序列化的 Path（画笔、箭头、橡皮擦的轨迹）
 */
public class SerializablePath extends Path implements Serializable {
}
