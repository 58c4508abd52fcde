/*
 * Plane-geometry helpers for drawing guide marks: points offset at right angles from a segment's
 * midpoint, arrowhead barbs, slopes, midpoints, distances and a polygon centroid through JTS. The
 * offset helpers take the midpoint and divide the segment's direction by its length. They turn it
 * a quarter turn and scale it by the requested distance. The scaled overloads multiply coordinates
 * by scaleX and scaleY, work in that space so distances and angles are measured there, and divide
 * back at the end. The ABS variants call the offset helpers again with half the distance when the
 * first returned point falls outside the 0 to 1 range.
 */
package com.ixvanor.seeeasyf.util;

import com.ixvanor.seeeasyf.bean.XyBean;

import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateList;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Point;

public class AuxiliaryLineUtil {
    /**
     * @param x1       线段的第一个端点的 x 坐标
     * @param y1       线段的第一个端点的 y 坐标
     * @param x2       线段的第二个端点的 x 坐标
     * @param y2       线段的第二个端点的 y 坐标
     * @param distance 偏移点与线段中点的距离
     * @return 通过线段中点且与线段垂直的一条直线上的距离为 distance 的两个点的坐标
     */
    public static Float[] geta(float x1, float y1, float x2, float y2, float distance) {
        // 找到线段的中点
        Float[] midpoint = getMidPoint(x1, y1, x2, y2);
        float midX = midpoint[0];
        float midY = midpoint[1];

        // 计算垂直方向的两个向量
        double perpVectorX, perpVectorY;
        // When both endpoints are equal, len is 0 and 0/0 makes every returned coordinate NaN.
        double len = getDistance(x1, y1, x2, y2);
        // Turning the direction (dx, dy) a quarter turn gives (-dy, dx), and dividing by len makes
        // it unit length. Example: (0,0)-(2,0) with distance 1 gives len 2 and vector (0, 1), so
        // the points are (1,1) and (1,-1).
        perpVectorX = -((double) y2 - y1) / len * distance;
        perpVectorY = ((double) x2 - x1) / len * distance;

        // 计算偏移点的坐标
        float offsetX1 = (float) (midX + perpVectorX);
        float offsetY1 = (float) (midY + perpVectorY);
        float offsetX2 = (float) (midX - perpVectorX);
        float offsetY2 = (float) (midY - perpVectorY);

        // The first pair is midpoint plus the vector and the second is midpoint minus it; the
        // scaled overload returns them in the opposite order.
        return new Float[]{offsetX1, offsetY1, offsetX2, offsetY2};
    }

    /**
     * 此方法 尽可能获取范围在0-1之间的坐标点
     */
    public static Float[] getaABS(float x1, float y1, float x2, float y2, float distance) {
        Float[] offsetPoints = geta(x1, y1, x2, y2, distance);
        // Only the first point's x and y are tested against the 0 to 1 range. NaN coordinates fail
        // every comparison and are returned as they are.
        if (offsetPoints[0] > 1 || offsetPoints[0] < 0
                || offsetPoints[1] > 1 || offsetPoints[1] < 0) {
            // Halving moves the point toward the midpoint, which brings it into range when the
            // midpoint itself lies inside.
            offsetPoints = geta(x1, y1, x2, y2, distance / 2);
            if (offsetPoints[0] > 1 || offsetPoints[0] < 0
                    || offsetPoints[1] > 1 || offsetPoints[1] < 0) {
                // Still outside: the two pairs are swapped so the point on the other side of the
                // segment comes first.
                Float offsetX1 = offsetPoints[0];
                Float offsetY1 = offsetPoints[1];
                Float offsetX2 = offsetPoints[2];
                Float offsetY2 = offsetPoints[3];
                offsetPoints[0] = offsetX2;
                offsetPoints[1] = offsetY2;
                offsetPoints[2] = offsetX1;
                offsetPoints[3] = offsetY1;
            }
        }
        return offsetPoints;
    }

    /**
     * @return 缩放的辅助点,此处用于处理全协测量的地方
     */
    public static Float[] geta(float x1, float y1, float x2, float y2, float distance, double scaleX, double scaleY) {
        // 缩放后的坐标
        double x1_scaled = x1 * scaleX;
        double y1_scaled = y1 * scaleY;
        double x2_scaled = x2 * scaleX;
        double y2_scaled = y2 * scaleY;

        // 计算线段的中点和法向量
        double[] midPoint = {(x1_scaled + x2_scaled) / 2, (y1_scaled + y2_scaled) / 2};

        // Example: segment (0,0)-(1,0), distance 1, scaleX 2, scaleY 1. The scaled segment is
        // (0,0)-(2,0), its midpoint (1,0) and its normal (0,1), so the result is left (0.5,-1) and
        // right (0.5,1); distance is in scaled units.
        double dx = x2_scaled - x1_scaled;
        double dy = y2_scaled - y1_scaled;
        double length = Math.sqrt(dx * dx + dy * dy);
        double normalX = -dy / length * distance;
        double normalY = dx / length * distance;

        // 计算并还原左右两个平行线的坐标
        double leftX = (midPoint[0] - normalX) / scaleX;
        double leftY = (midPoint[1] - normalY) / scaleY;
        double rightX = (midPoint[0] + normalX) / scaleX;
        double rightY = (midPoint[1] + normalY) / scaleY;

       return new Float[]{(float) leftX, (float) leftY, (float) rightX, (float) rightY};
    }

    /**
     * Same fallback as the unscaled getaABS: retry at half distance, then swap the pairs. The
     * range test applies to the coordinates after they are divided back.
     */
    public static Float[] getaABS(float x1, float y1, float x2, float y2, float distance,
                                                   double scaleX, double scaleY) {
        Float[] offsetPoints = geta(x1, y1, x2, y2, distance,scaleX,scaleY);
        if (offsetPoints[0] > 1 || offsetPoints[0] < 0
                || offsetPoints[1] > 1 || offsetPoints[1] < 0) {
            offsetPoints = geta(x1, y1, x2, y2, distance / 2,scaleX,scaleY);
            if (offsetPoints[0] > 1 || offsetPoints[0] < 0
                    || offsetPoints[1] > 1 || offsetPoints[1] < 0) {
                Float offsetX1 = offsetPoints[0];
                Float offsetY1 = offsetPoints[1];
                Float offsetX2 = offsetPoints[2];
                Float offsetY2 = offsetPoints[3];
                offsetPoints[0] = offsetX2;
                offsetPoints[1] = offsetY2;
                offsetPoints[2] = offsetX1;
                offsetPoints[3] = offsetY1;
            }
        }
        return offsetPoints;
    }

    /**
     * Builds the two barbs of an arrowhead whose tip is at target, pointing away from tap. Each
     * barb runs 30 scaled units back from the tip at 30 degrees either side of the tap-to-target
     * line.
     */
    public static Float[] arrow(float tapX, float tapY, float targetX, float targetY, double scaleX, double scaleY) {
        double x1_scaled = targetX * scaleX;
        double y1_scaled = targetY * scaleY;

        // 30度对应的弧度
        double radianAngle = 0.5235987755982988;

        // 长度
        float length = 30f;

        // 计算方向
        double dx = x1_scaled - tapX * scaleX;
        double dy = y1_scaled - tapY * scaleY;
        // atan2 gives the heading from tap to target; when tap equals target it returns 0, so the
        // barbs open as if the line ran along +x.
        double lineAngle = (float) Math.atan2(dy, dx);

        double angle1 = (float) (lineAngle - radianAngle);
        double angle2 = (float) (lineAngle + radianAngle);

        // 两个箭头线的终点坐标
        float x1 = (float) (x1_scaled - Math.cos(angle1) * length);
        float y1 = (float) (y1_scaled - Math.sin(angle1) * length);

        float x2 = (float) (x1_scaled - Math.cos(angle2) * length);
        float y2 = (float) (y1_scaled - Math.sin(angle2) * length);

        // 原始比例尺坐标
        float x1_original = (float) (x1 / scaleX);
        float y1_original = (float) (y1 / scaleY);
        float x2_original = (float) (x2 / scaleX);
        float y2_original = (float) (y2 / scaleY);

        return new Float[]{x1_original, y1_original, x2_original, y2_original};
    }

    /**
     * 计算质心
     */
    public static Point getCentroid(List<XyBean> polygonCoordinates) {
        // 使用JTS创建多边形
        GeometryFactory geometryFactory = new GeometryFactory();
        // Each XyBean becomes one vertex, in list order.
        CoordinateList coordinateList = new CoordinateList();
        // 添加各顶点
        for (XyBean coord : polygonCoordinates) {
            Coordinate tmpC = new Coordinate(coord.getX(), coord.getY());
            coordinateList.add(tmpC);
        }
        // 关闭环
        coordinateList.closeRing();

        // closeRing appends the first vertex only if the last one differs. JTS accepts a ring of
        // zero or at least four coordinates, so one or two vertices make createPolygon throw.
        // getCentroid is the area-weighted centre, not the mean of the vertices.
        org.locationtech.jts.geom.Polygon polygon = geometryFactory.createPolygon(coordinateList.toCoordinateArray());
        Point centroid = polygon.getCentroid();

        return centroid;
    }

    /**
     * 获取两点间距离
     */
    public static double getDistance(float x1, float y1, float x2, float y2) {
        // The differences and squares are computed in float before Math.sqrt widens the sum to
        // double.
        return Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
    }

    /**
     * 生成垂线
     * @param x1 端点x坐标
     * @param y1 端点y坐标
     * @param x2 端点x坐标
     * @param y2 端点y坐标
     * @return 垂线斜率
     */
    public static float getLinePerpendicularSlope(float x1, float y1, float x2, float y2) {
        // Horizontal lines give slope 0 here; their perpendicular is vertical, so its slope is
        // infinite, as getLineSlope gives for a vertical line.
        float slope = getLineSlope(x1, y1, x2, y2);
        // 斜率为0时垂线斜率为无穷大
        if (slope == 0){
            return Float.POSITIVE_INFINITY;
        }
        // A vertical line has infinite slope, so -1 / slope gives -0.0, a horizontal
        // perpendicular. Example: (0,0)-(2,1) has slope 0.5, and its perpendicular has slope -2.
        return -1 / slope;
    }

    /**
     * 生成斜率
     * @param x1 端点x坐标
     * @param y1 端点y坐标
     * @param x2 端点x坐标
     * @param y2 端点y坐标
     * @return 斜率
     */
    public static float getLineSlope(float x1, float y1, float x2, float y2) {
        // 计算两点连线的斜率
        if (y1 == y2) return 0;
        // Equal y already returned 0; equal x divides by zero and gives an infinite slope.
        return (y2 - y1) / (x2 - x1);
    }


    /**
     *返回中点（x,y）坐标
     */
    public static Float[] getMidPoint(float x1, float y1, float x2, float y2) {
        float midX = (x1 + x2) / 2;
        float midY = (y1 + y2) / 2;
        // Boxed Float array, which geta unboxes; getMidPoint2 returns the same values as a
        // primitive array.
        return new Float[]{midX, midY};
    }

    /**
     * 点的缩放数据还原
     */
    public static Float[] getb(float x1, float y1,float x2, float y2, float distance, double scaleX, double scaleY) {

        // 缩放后的坐标
        double x1_scaled = x1 * scaleX;
        // Performs the same steps as the scaled geta overload and returns the same order: midpoint
        // minus normal, then midpoint plus normal.
        double y1_scaled = y1 * scaleY;
        double x2_scaled = x2 * scaleX;
        double y2_scaled = y2 * scaleY;

        // 计算线段的中点和法向量
        double[] midPoint = {(x1_scaled + x2_scaled) / 2, (y1_scaled + y2_scaled) / 2};

        double dx = x2_scaled - x1_scaled;
        double dy = y2_scaled - y1_scaled;
        double length = Math.sqrt(dx * dx + dy * dy);
        double normalX = -dy / length * distance;
        double normalY = dx / length * distance;

        // 计算并还原左右两个平行线的坐标
        double leftX = (midPoint[0] - normalX) / scaleX;
        double leftY = (midPoint[1] - normalY) / scaleY;
        double rightX = (midPoint[0] + normalX) / scaleX;
        double rightY = (midPoint[1] + normalY) / scaleY;

        return new Float[]{(float) leftX, (float) leftY, (float) rightX, (float) rightY};
    }
    /**
     *返回中点（x,y）坐标
     */
    public static float[] getMidPoint2(float x1, float y1, float x2, float y2) {
        float midX = (x1 + x2) / 2;
        float midY = (y1 + y2) / 2;
        return new float[]{midX, midY};
    }
}
