/*
 * Holds one channel number and one similarity value as ints; both default to 0 when unset, and no
 * method checks their range.
 */
package com.ml.yunmonitord.model;

/**
 * 人脸库联动的通道与相似度
 */
public class FaceLibLinkBean {
    private int Ch;
    private int Similarity;

    public int getCh() {
        return Ch;
    }

    public void setCh(int Ch) {
        this.Ch = Ch;
    }

    public int getSimilarity() {
        return Similarity;
    }

    public void setSimilarity(int Similarity) {
        this.Similarity = Similarity;
    }
}
