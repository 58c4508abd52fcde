/*
 * Parses a paged device list with fastjson into DeviceInfoBean items and checks their ids, names,
 * status, ownership and list type. It then turns a Gson-parsed property report, where every
 * property is wrapped as {time, value}, into a DevicePropertyBean. Attaching that bean to a device
 * changes how getDeviceType decides, so the test checks the type both before and after
 * setDevicePropertyBean.
 */
package com.ixvanor.seeeasyf.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 设备列表：阿里云返回的设备项（iotId、nickName …）解析为 DeviceInfoBean，
 * 设备属性（{time, value}）取值到 DevicePropertyBean，设备类型由上报的 devType 决定。
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoBeanTest {

    @Test
    public void parsesDeviceListAndProperties() {
        // The second item has no nickName, and it has different status and owned values, so
        // defaults for missing fields can be checked.
        String page = "{\"total\":2,\"pageNo\":1,\"pageSize\":128,\"data\":["
                + "{\"iotId\":\"iot-1\",\"productKey\":\"a1O9RaKCB4A\",\"deviceName\":\"dev1\",\"nickName\":\"Door\",\"status\":1,\"owned\":1,\"identityId\":\"id-1\"},"
                + "{\"iotId\":\"iot-2\",\"productKey\":\"a1O9RaKCB4A\",\"deviceName\":\"dev2\",\"status\":3,\"owned\":0}]}";
        // The page wrapper exposes the items as a public data field.
        DeviceInfoHasPageResultBean result = JSON.parseObject(page, DeviceInfoHasPageResultBean.class);
        assertEquals(2, result.data.size());
        DeviceInfoBean first = result.data.get(0);
        assertEquals("iot-1", first.getDeviceId());
        assertEquals("Door", first.getDeviceNickName());
        assertEquals("dev1", first.getDeviceName());
        assertEquals(1, first.getStatus());
        assertEquals(1, first.getOwned());
        assertEquals("id-1", first.getIdentityId());
        // 不是NVR子设备
        assertEquals(-1, first.getChannelNo());
        // IPC 与 NVR 按产品key分类
        assertEquals(1, first.getDeviceListType());
        // A device with a different product key gets list type 0, where the first device got 1, so
        // the type depends only on the key.
        DeviceInfoBean nvr = JSON.parseObject("{\"iotId\":\"iot-3\",\"productKey\":\"a14DlpdtDGF\"}", DeviceInfoBean.class);
        assertEquals(0, nvr.getDeviceListType());
        // A missing nickName stays null instead of falling back to deviceName.
        assertNull(result.data.get(1).getDeviceNickName());
        assertEquals(3, result.data.get(1).getStatus());

        // 没有上报属性时按产品key判断
        assertEquals(DevicePkTypeUtil.DeviceType.DEVICE_TYPE_WIFI, first.getDeviceType());

        // The values differ in shape: string, number, object and array. The conversion has to
        // unwrap each one into its own typed field.
        String properties = "{\"DevType\":{\"time\":1,\"value\":\"IPC-T41-4G\"},"
                + "\"SerialNo\":{\"time\":1,\"value\":\"SN0001\"},"
                + "\"ChanNum\":{\"time\":1,\"value\":4},"
                + "\"NetDefaultConfig\":{\"time\":1,\"value\":{\"NetType\":2,\"SSID\":\"home\"}},"
                + "\"ChannelStatus\":{\"time\":1,\"value\":[{\"Channel\":1,\"DeviceName\":\"ch1\",\"Status\":1,\"Type\":12}]}}";
        DevicePropertyBean propertyBean = new DevicePropertyBean();
        // The method name keeps its capital letter. It copies the values out of the Gson-parsed
        // report into the flat bean.
        propertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(new Gson().fromJson(properties, AliyunDevicePropertyBean.class));
        first.setDevicePropertyBean(propertyBean);

        assertEquals("SN0001", propertyBean.getSerialNo());
        assertEquals(4, propertyBean.getChanNum());
        assertEquals(2, propertyBean.getNetDefaultConfigBean().getNetType());
        // SSID is read through the property bean, although it is nested inside NetDefaultConfig.
        assertEquals("home", propertyBean.getSSID());
        assertEquals(12, propertyBean.getChannelStatusBeanList().get(0).getType());
        assertEquals("ch1", propertyBean.getChannelStatusBeanList().get(0).getDeviceName());
        // 没有上报布防状态
        assertEquals(-1, propertyBean.getArmState());
        // 上报的 devType 优先于产品key
        assertEquals(DevicePkTypeUtil.DeviceType.DEVICE_TYPE_T41_4G, first.getDeviceType());
    }
}
