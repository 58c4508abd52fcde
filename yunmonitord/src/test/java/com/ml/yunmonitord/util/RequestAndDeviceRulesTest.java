package com.ml.yunmonitord.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.ParameterVerifyBean;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Rules the second program's jobs rest on: every request to our server is signed (state = the
 * shuffled order of the values, encode = MD5 of the values joined in that order), the device
 * list splits NVR from IPC by product key, and talk audio is G.711 mu-law (one byte per sample).
 */
public class RequestAndDeviceRulesTest {

    @Test
    public void requestSignatureIsMd5OfValuesInTheStatedOrder() {
        List<String> values = Arrays.asList("user", "token", "vendor");
        ParameterVerifyBean verify = EncryptionUtil3.httParameterMd5(values);
        String[] order = verify.randomIndexString.split(",");
        assertEquals(new HashSet<>(Arrays.asList("0", "1", "2")), new HashSet<>(Arrays.asList(order)));
        StringBuilder joined = new StringBuilder();
        for (String index : order) {
            joined.append(values.get(Integer.parseInt(index)));
        }
        assertEquals(EncryptionUtil3.creatMD5(joined.toString()), verify.md5VerifyString);
        // MD5 of "" is the well-known d41d8cd9...; a changed value changes the signature.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", EncryptionUtil3.creatMD5(""));
        assertNotEquals(verify.md5VerifyString, EncryptionUtil3.httParameterMd5(Arrays.asList("user", "token", "other")).md5VerifyString);
    }

    @Test
    public void deviceListTypeIsNvrOnlyForTheNvrProductKey() {
        DeviceInfoBean nvr = new DeviceInfoBean();
        nvr.setProductKey("a14DlpdtDGF");
        DeviceInfoBean wifi = new DeviceInfoBean();
        wifi.setProductKey("a1O9RaKCB4A");
        DeviceInfoBean unknown = new DeviceInfoBean();
        assertEquals(0, nvr.getDeviceType());
        assertEquals(1, wifi.getDeviceType());
        assertEquals(1, unknown.getDeviceType());
    }

    @Test
    public void talkAudioIsMuLawOneBytePerSample() {
        short[] pcm = {0, -1, 1000, -1000, Short.MAX_VALUE, Short.MIN_VALUE};
        byte[] out = new byte[pcm.length];
        G711Code.encode(pcm, out, pcm.length, G711Code.G711_MU_LAW);
        // Silence is 0xFF, positive and negative samples differ only in the sign bit, and full
        // scale saturates to 0x80 / 0x00.
        assertEquals((byte) 0xFF, out[0]);
        assertEquals((byte) 0x7F, out[1]);
        assertEquals(out[2] & 0x7F, out[3] & 0x7F);
        assertEquals(0x80, out[2] & 0x80);
        assertEquals(0, out[3] & 0x80);
        assertEquals((byte) 0x80, out[4]);
        assertEquals((byte) 0x00, out[5]);
    }
}
