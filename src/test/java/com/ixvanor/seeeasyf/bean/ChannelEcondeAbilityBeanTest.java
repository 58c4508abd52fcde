/*
 * Checks how a device's encoding ability, whose lists arrive as JSON text inside string fields, is
 * split by initMap into index-to-label maps. It then checks how AliyunChannelEncodeBean converts
 * its numeric settings to labels and back through those maps, including custom bitrates and a
 * Parcel round trip.
 */
package com.ixvanor.seeeasyf.bean;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 通道编码：设备的能力数组拆成 值 -> 显示名 的表，编码参数按表互相换算。
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelEcondeAbilityBeanTest {

    @Test
    public void convertsEncodeValuesThroughAbility() {
        // Each list is a JSON array serialized as a string, so initMap must run before any getter.
        // Indexes follow array order: Resolution 0 is "1920*1080" and 1 is "1280*720".
        String abilityJson = "{\"ResultCode\":0,\"Resolution\":\"[\\\"1920*1080\\\",\\\"1280*720\\\"]\","
                + "\"BitRate\":\"[\\\"512Kbps\\\",\\\"1 Mbps\\\",\\\"2Mbps\\\"]\",\"FrameRate\":\"[\\\"15\\\",\\\"FULL\\\"]\"}";
        ChannelEcondeAbilityBean ability = new Gson().fromJson(abilityJson, ChannelEcondeAbilityBean.class);
        ability.initMap();
        // Min and max come from the first and last BitRate entries, not from comparing values.
        assertEquals("512Kbps", ability.getMinBitRate());
        assertEquals("2Mbps", ability.getMaxBitRate());
        // VideoEncType is absent from the JSON, yet its map is empty rather than null.
        assertEquals(0, ability.getVideoEncTypeMap().size());

        AliyunChannelEncodeBean encode = new Gson().fromJson(
                "{\"StreamType\":0,\"Resolution\":1,\"Bitrate\":2,\"FrameRate\":1}", AliyunChannelEncodeBean.class);
        // Resolution 1 and FrameRate 1 look up index 1 in their maps, giving "1280*720" and
        // "FULL".
        assertEquals("1280*720", encode.resolutionToString(ability));
        assertEquals("FULL", encode.frameRateToString(ability));
        assertEquals(0, encode.resolutionToInt("1920*1080", ability));
        // A label that is not in the ability list gives -1 instead of an index.
        assertEquals(-1, encode.resolutionToInt("640*480", ability));

        // 自定义码率没有填值时，按当前显示的码率换算成 Kbps
        assertEquals("2Mbps", encode.bitRateToString(ability));
        encode.setBitrate(-1);
        // Bitrate -1 with no InBit set falls back to the label shown before, "2Mbps", expressed as
        // 2 × 1000 = 2000 Kbps.
        assertEquals(2000, encode.bitRateToInbit());
        // Once InBit is set, bitRateToString builds the label from it with a "Kbps" suffix instead
        // of reading the map.
        encode.setInBit(800);
        assertEquals("800Kbps", encode.bitRateToString(ability));

        // 跨 Parcel 后重新拆表
        Parcel parcel = Parcel.obtain();
        ability.writeToParcel(parcel, 0);
        // Reading must start from position 0, because writing leaves the cursor at the end.
        parcel.setDataPosition(0);
        ChannelEcondeAbilityBean copy = ChannelEcondeAbilityBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The copy's maps are rebuilt from the parcelled lists, and labels keep their original
        // spacing, as in "1 Mbps".
        assertEquals("1 Mbps", copy.getBitRateMap().get(1));
        assertEquals(2, copy.getResolutionMap().size());
    }
}
