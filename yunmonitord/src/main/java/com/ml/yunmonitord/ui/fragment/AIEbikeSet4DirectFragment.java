/*
 * Shows a page with only a title bar, whose left arrow hands back navigation to the activity. The
 * static channel number and per-channel parameter map act as shared state for other pages. The two
 * static helpers read whatever channel mCurChannel names, so callers must set that channel and put
 * its parameters into mEbikeMap before calling them; otherwise the helpers return empty maps.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Electric-vehicle detection of a LAN-direct device. In 2.0.29 nothing opens this page (its host
 * DeviceAI4DirectFragment is opened only by HomeAcitivty.enterI8HDeviceAIFragment, which nothing calls); it shows its
 * title and holds, like AIEbikeSet4NVRFragment, the current channel and the per-channel settings that its zone page
 * AIEbikeZonesetting4DirectFragment edits.
 */
public class AIEbikeSet4DirectFragment extends BaseFragment<DeviceAI4DirectFragment> {

    public static final String TAG = "AIEbikeSet4DirectFragment";

    /**
     * Starts at channel 1 and is shared by all instances, since it is static.
     */
    static int mCurChannel = 1;
    /**
     * 电动车检测参数 key:通道号
     */
    static ConcurrentHashMap<Integer, EbikeParam.DataBean> mEbikeMap = new ConcurrentHashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_title_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleView) view.findViewById(R.id.simple_title_layout_title)).initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.voice_string19), this);
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Turns each detection region of the current channel into a closed outline of fractions of a
     * 704 by 576 frame. Map keys are region positions starting at 1. Regions with fewer than two
     * point entries are skipped, so the keys can have gaps.
     */
    public static Map<Integer, List<PointParam>> getPointMap() {
        Map<Integer, List<PointParam>> map = new HashMap<>();
        if (mEbikeMap.get(mCurChannel) == null || mEbikeMap.get(mCurChannel).getDetectParam() == null) {
            return map;
        }
        List<EbikeParam.DataBean.DetectParamBean> regionBeans = mEbikeMap.get(mCurChannel).getDetectParam();
        if (regionBeans == null || regionBeans.size() == 0) {
            return map;
        }

        List<List<Integer>> pointList;
        for (int j = 0; j < regionBeans.size(); j++) {
            pointList = regionBeans.get(j).getCounterPoint();
            // The entry at index 0 is never read as a point; outlines start at index 1, which is
            // why at least two entries are needed.
            if (pointList != null && pointList.size() > 1) {
                List<PointParam> tempList = new ArrayList<>();
                for (int i = 1; i < pointList.size(); i++) {
                    // Example: the point (352, 288) becomes (0.5, 0.5), and (704, 0) becomes (1.0,
                    // 0.0).
                    float x = (float) (pointList.get(i).get(0)) / 704f;
                    float y = (float) (pointList.get(i).get(1)) / 576f;
                    PointParam pointParam = new PointParam(x, y);
                    tempList.add(pointParam);
                }
                //闭合
                float x = (float) (pointList.get(1).get(0)) / 704f;
                float y = (float) (pointList.get(1).get(1)) / 576f;
                PointParam pointParam = new PointParam(x, y);
                tempList.add(pointParam);
                // With entries [e0, (352,288), (704,0), (0,576)], the list for this key is
                // (0.5,0.5), (1,0), (0,1), (0.5,0.5).
                map.put(j + 1, tempList);
            }
        }
        return map;
    }

    /**
     * Uses the same 1-based region keys as getPointMap, so scales and outlines for one region
     * share a key.
     */
    public static Map<Integer, Integer> getScaleMap() {
        Map<Integer, Integer> map = new HashMap<>();
        if (mEbikeMap.get(mCurChannel) == null || mEbikeMap.get(mCurChannel).getDetectParam() == null) {
            return map;
        }
        List<EbikeParam.DataBean.DetectParamBean> regionBeans = mEbikeMap.get(mCurChannel).getDetectParam();
        if (regionBeans == null || regionBeans.size() == 0) {
            return map;
        }

        for (int j = 0; j < regionBeans.size(); j++) {
            if (regionBeans.get(j).getScale() != null) {
                // Regions whose scale is null are left out and do not shift the keys of later
                // regions.
                map.put(j + 1, regionBeans.get(j).getScale());
            }
        }
        return map;
    }
}
