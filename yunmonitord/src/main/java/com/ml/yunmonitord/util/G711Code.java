/*
 * Converts 16-bit PCM samples to G.711 mu-law bytes, one output byte per input sample.
 */
package com.ml.yunmonitord.util;

/**
 * G.711 编码：16 位 PCM 每个采样编成 1 字节
 */
public class G711Code {
    public static final int G711_MU_LAW = 1;

    /**
     * 把 pcm 的前 length 个采样编码到 out
     */
    public static void encode(short[] pcm, byte[] out, int length, int type) {
        for (int i = 0; i < length; i++) {
            out[i] = linearToMuLaw(pcm[i]);
        }
    }

    /**
     * Example: 0 plus the bias 0x84 is 132; no bit from 14 down to 8 is set, so the exponent is 0
     * and the mantissa is (132>>3)&15 = 0, and inverting gives 0xFF.
     */
    static byte linearToMuLaw(short pcm) {
        int sample = pcm;
        int sign = (sample >> 8) & 0x80;
        if (sign != 0) sample = -sample;
        if (sample > 32635) sample = 32635;
        sample += 0x84;
        int exponent = 7;
        for (int mask = 0x4000; (sample & mask) == 0 && exponent > 0; mask >>= 1) {
            exponent--;
        }
        int mantissa = (sample >> (exponent + 3)) & 0x0F;
        return (byte) ~(sign | (exponent << 4) | mantissa);
    }
}
