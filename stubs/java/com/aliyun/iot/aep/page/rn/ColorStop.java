// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// one stop of a gradient, ordered by percentage.
package com.aliyun.iot.aep.page.rn;

public class ColorStop implements Comparable<ColorStop> {
    public int color;
    public double percentage;

    @Override
    public int compareTo(ColorStop other) {
        return Double.compare(percentage, other.percentage);
    }
}
