// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// an image of the loading page: a colour, a drawable or an image URI.
package com.aliyun.alink.page.rn.loading;

public class ImageInfo {
    /** Kind of image (obfuscated name of the SDK kept). */
    public enum a_2 {
        Color,
        Drawable,
        Image
    }

    private final a_2 type;
    private final Object value;

    public ImageInfo(a_2 type, Object value) {
        this.type = type;
        this.value = value;
    }

    public a_2 getType() {
        return type;
    }
}
