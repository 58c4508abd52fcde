/*
 * Robolectric tests for DeviceQrUtil2. parseQRtype classifies scanned strings into QRType values,
 * parseQRContent maps short query keys onto the class's long-name constants, and two helpers read
 * TV login urls and recognise share urls.
 */
package com.ixvanor.seeeasyf.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceQrUtil2Test {

    @Test
    public void tellsQrTypesApart() {
        assertEquals(DeviceQrUtil2.QRType.SHARE_QR, DeviceQrUtil2.parseQRtype("http://127.0.0.1/download?app-vendor=see&qrKey=abc"));
        // Long keys such as serialNo and active, versus short keys with ioT=1, give two different
        // activated types.
        assertEquals(DeviceQrUtil2.QRType.DEVICE_ACTIVATED_QR, DeviceQrUtil2.parseQRtype("serialNo=ABCD123&active=1&productKey=pk1&deviceName=dn1"));
        assertEquals(DeviceQrUtil2.QRType.DEVICE_ACTIVATED_QR_IOT, DeviceQrUtil2.parseQRtype("sn=ABCD123&act=1&pk=pk1&dn=dn1&ioT=1"));
        // active=0 makes the same kind of device string an unactivated device code.
        assertEquals(DeviceQrUtil2.QRType.DEVICE_NO_ACTIVATED_QR, DeviceQrUtil2.parseQRtype("serialNo=ABCD123&active=0"));
        assertEquals(DeviceQrUtil2.QRType.USER_INFO_QR, DeviceQrUtil2.parseQRtype("v=1&u=user&i=identity"));
        // JSON text carrying model and email is read as a password query.
        assertEquals(DeviceQrUtil2.QRType.QUERY_DEVICE_PASSWORD, DeviceQrUtil2.parseQRtype("{\"model\":1,\"email\":\"a@b.c\"}"));
        assertEquals(DeviceQrUtil2.QRType.TV_LOGIN, DeviceQrUtil2.parseQRtype("http://127.0.0.1/tv?tvToken=t1"));
        // 没有批次表时纯序列号无法识别
        assertEquals(DeviceQrUtil2.QRType.SERIAL_NUMBER_ERROR, DeviceQrUtil2.parseQRtype("XYZ0001"));
    }

    @Test
    public void parsesShortKeysIntoLongNames() {
        // The x? before the query does not stop the keys being read: sn, act, pk and dn land under
        // SERIALNO, ACTIVE, PRODUCTKEY and DEVICENAME.
        Map<String, String> map = DeviceQrUtil2.parseQRContent("x?sn=ABCD123&act=1&pk=pk1&dn=dn1", DeviceQrUtil2.QRType.DEVICE_ACTIVATED_QR);
        assertEquals("ABCD123", map.get(DeviceQrUtil2.SERIALNO));
        assertEquals("1", map.get(DeviceQrUtil2.ACTIVE));
        assertEquals("pk1", map.get(DeviceQrUtil2.PRODUCTKEY));
        assertEquals("dn1", map.get(DeviceQrUtil2.DEVICENAME));

        // cheakTvLoginError is cast to a map here; for a url with tvToken the value comes back
        // under the key token.
        Map<String, String> tv = (Map<String, String>) DeviceQrUtil2.cheakTvLoginError("http://127.0.0.1/tv?tvToken=t1");
        assertEquals("t1", tv.get("token"));
        assertTrue(DeviceQrUtil2.checkIsShareUrl("http://127.0.0.1/download?app-vendor=see&qrKey=abc"));
        // A bare qrKey without the download url is not accepted as a share url.
        assertFalse(DeviceQrUtil2.checkIsShareUrl("qrKey=abc"));
    }
}
