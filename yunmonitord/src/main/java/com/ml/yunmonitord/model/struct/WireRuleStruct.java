/*
 * Decodes a wire rule from a ByteBuffer by chaining nested constructors that all advance the same
 * buffer position, so the order of the constructor calls is the record layout. Each coordinate is
 * a pair of int fractions, numerator then denominator, for x and then y. The direction takes 32
 * bytes and the relative area 8. Then come the arrow's mask and its ten points, followed by three
 * trailing ints.
 */
package com.ml.yunmonitord.model.struct;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class WireRuleStruct {
    public ANTS_COM_WIRE_DIRECTION direction;  // 开关线方向坐标（绝对坐标）
    public ANTS_COM_RELATIVE_AREA min_area;
    public ANTS_COM_ARROW_STRUCT arrow;
    public int vertex_cnt;
    public int start_seek;
    public int data_len;


    /**
     * Reads the fields in declaration order from the buffer's current position, so reordering
     * these calls shifts every later field. Each getInt throws BufferUnderflowException when fewer
     * than 4 bytes remain.
     */
    public WireRuleStruct(ByteBuffer buffer) {
        direction = new ANTS_COM_WIRE_DIRECTION(buffer);
        min_area = new ANTS_COM_RELATIVE_AREA(buffer);
        arrow = new ANTS_COM_ARROW_STRUCT(buffer);
        // The three ints after the arrow are stored as read, with no range check.
        vertex_cnt = buffer.getInt();
        start_seek = buffer.getInt();
        data_len = buffer.getInt();
    }

    public static class ANTS_COM_WIRE_DIRECTION {
        public ANTS_COM_ABS_POINT start_pt;
        public ANTS_COM_ABS_POINT end_pt;

        public ANTS_COM_WIRE_DIRECTION(ByteBuffer buffer) {
            // The start point is read first, then the end point, and each reads x before y.
            start_pt = new ANTS_COM_ABS_POINT(buffer);
            end_pt = new ANTS_COM_ABS_POINT(buffer);
        }
    }

    public static class ANTS_COM_RELATIVE_AREA {
        public int area;
        public int total_area;

        public ANTS_COM_RELATIVE_AREA(ByteBuffer buffer) {
            area = buffer.getInt();
            total_area = buffer.getInt();
        }
    }

    public static class ANTS_COM_ARROW_STRUCT {
        public int mask;
        /**
         * Arrow points are decoded with CountRuleStruct's point class rather than the
         * ANTS_COM_ABS_POINT declared below.
         */
        public List<CountRuleStruct.ANTS_COM_ABS_POINT> points;

        public ANTS_COM_ARROW_STRUCT(ByteBuffer buffer) {
            mask = buffer.getInt();
            points = new ArrayList<>();
            // Always reads exactly 10 points, whatever mask holds.
            for (int i = 0; i < 10; i++) {
                points.add(new CountRuleStruct.ANTS_COM_ABS_POINT(buffer));
            }
        }
    }

    /**
     * Takes 8 bytes: two ints.
     */
    public static class ANTS_COM_PERCENT {
        public int numerator;
        public int denominator;

        public ANTS_COM_PERCENT(ByteBuffer buffer) {
            // The denominator is not checked, so a zero stays as read and callers that divide must
            // guard against it.
            numerator = buffer.getInt();
            denominator = buffer.getInt();
        }
    }

    /**
     * Takes 16 bytes, so ANTS_COM_WIRE_DIRECTION takes 32.
     */
    public static class ANTS_COM_ABS_POINT {
        public ANTS_COM_PERCENT x;
        public ANTS_COM_PERCENT y;

        public ANTS_COM_ABS_POINT(ByteBuffer buffer) {
            x = new ANTS_COM_PERCENT(buffer);
            y = new ANTS_COM_PERCENT(buffer);
        }
    }
}
