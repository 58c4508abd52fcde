package com.ixvanor.seeeasyf.yuv;

/**
 * SmartFrameTextureView（TextureView + GLTextureThread）用的智能框渲染器，画法与 MyGLRenderer 相同。
 */
public class SmartFrameRenderer extends MyGLRenderer {
}
