/*
 * Decodes four ratio values x, y, w and h in that order from a ByteBuffer, each as a numerator int
 * followed by a denominator int. One construction therefore consumes 32 bytes and advances the
 * buffer's position, using whatever byte order the buffer is set to.
 */
package com.ml.yunmonitord.model.struct;

import java.nio.ByteBuffer;

public class PersonStuct2 {
    public ANTS_COM_PERCENT_U16 x;
    public ANTS_COM_PERCENT_U16 y;
    public ANTS_COM_PERCENT_U16 w;
    public ANTS_COM_PERCENT_U16 h;

    public PersonStuct2(ByteBuffer info) {
        x = new ANTS_COM_PERCENT_U16(info);
        y = new ANTS_COM_PERCENT_U16(info);
        w = new ANTS_COM_PERCENT_U16(info);
        h = new ANTS_COM_PERCENT_U16(info);
    }

    public static class ANTS_COM_PERCENT_U16 {
        public ANTS_COM_PERCENT_U16(ByteBuffer info) {
            numerator = info.getInt();
            denominator = info.getInt();
        }

        public int numerator;
        public int denominator;
    }
}
