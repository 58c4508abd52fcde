/*
 * Records each moveTo, lineTo and quadTo beside the native path so the path can travel with a
 * serialized shape; readObject replays the record in order to rebuild the drawing, and reset
 * empties both.
 */
package com.ixvanor.seeeasyf.view.scrawl;

import android.graphics.Path;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 可随图形一起序列化的 Path（画笔、箭头、橡皮擦的轨迹）：记下 moveTo/lineTo/quadTo，还原时重放
 */
public class SerializablePath extends Path implements Serializable {

    /**
     * The array length tells the call apart: 2 is moveTo, 3 is lineTo (padded with 0), 4 is
     * quadTo; other Path calls are not recorded.
     */
    private ArrayList<float[]> actions = new ArrayList<>();

    @Override
    public void reset() {
        actions.clear();
        super.reset();
    }

    @Override
    public void moveTo(float x, float y) {
        actions.add(new float[]{x, y});
        super.moveTo(x, y);
    }

    @Override
    public void lineTo(float x, float y) {
        actions.add(new float[]{x, y, 0});
        super.lineTo(x, y);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        actions.add(new float[]{x1, y1, x2, y2});
        super.quadTo(x1, y1, x2, y2);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        for (float[] a : actions) {
            if (a.length == 2) {
                // Calls go to super so the replay does not append to actions while the loop is
                // iterating over it.
                super.moveTo(a[0], a[1]);
            } else if (a.length == 3) {
                super.lineTo(a[0], a[1]);
            } else {
                super.quadTo(a[0], a[1], a[2], a[3]);
            }
        }
    }
}
