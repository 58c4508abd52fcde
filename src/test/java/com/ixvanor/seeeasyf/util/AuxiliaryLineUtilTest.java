/*
 * Checks that the horizontal line through (0,1) and (2,1) gets an infinite perpendicular slope.
 */
package com.ixvanor.seeeasyf.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AuxiliaryLineUtilTest {

    @Test
    public void perpendicularOfAHorizontalLineIsVertical() {
        assertTrue(Float.isInfinite(AuxiliaryLineUtil.getLinePerpendicularSlope(0, 1, 2, 1)));
    }
}
