/*
 * Checks that LinkageCfgLinkConfigPersonBean, after Gson parsing, turns its string-encoded arrays
 * into lists through parseArray. AlarmOutList becomes a list of integers, and RecordSched becomes
 * a map from day index to RecordPlanTime ranges.
 */
package com.ixvanor.seeeasyf.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * 人形报警联动：设备把数组以JSON文本给出，parseArray 拆出报警输出与布防时间段。
 */
@RunWith(RobolectricTestRunner.class)
public class LinkConfigBeanTest {

    @Test
    public void parsesLinkageArraysAndSchedule() {
        // RecordSched holds one entry per day, and each range is [startHour, startMinute, endHour,
        // endMinute]. Day 1 is an empty list.
        String json = "{\"Enable\":1,\"Preset\":1,\"PresetNo\":3,\"AlarmOutList\":\"[1,0,1]\","
                + "\"RecordSched\":\"[[[8,0,12,30],[13,0,18,0]],[],[[0,0,23,59]]]\"}";
        LinkageCfgLinkConfigPersonBean bean = new Gson().fromJson(json, LinkageCfgLinkConfigPersonBean.class);
        // The lists and the schedule map are empty until parseArray runs on the raw strings.
        bean.parseArray();

        assertEquals(3, bean.getPresetNo());
        assertEquals(3, bean.alarmOutList.size());
        assertEquals(Integer.valueOf(0), bean.alarmOutList.get(1));

        Map<Integer, List<RecordPlanTime>> sched = bean.getRecordSchedMap();
        // An empty day still takes a key, so the map has 3 entries, not 2.
        assertEquals(3, sched.size());
        assertEquals(2, sched.get(0).size());
        assertEquals(12, sched.get(0).get(0).getEndHour());
        assertEquals(30, sched.get(0).get(0).getEndMinute());
        assertTrue(sched.get(1).isEmpty());
        assertEquals(59, sched.get(2).get(0).getEndMinute());

        // 没有时间段时得到空表
        assertTrue(RecordPlanTime.parseRecordSched("").isEmpty());
    }
}
