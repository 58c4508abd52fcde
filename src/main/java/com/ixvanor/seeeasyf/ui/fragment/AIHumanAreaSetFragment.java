/*
 * Lets the user draw a detection polygon on a MyDrawView and saves it into the shared
 * person-detection bean. onViewCreated reads ChannelHumanSetFragment.mPersonBean, turns its region
 * JSON into integer lists, and draws the region once the view has a size. Save converts the drawn
 * points back to integers, stores them in the bean as JSON and hands the bean to the parent
 * fragment. The static helpers are also called by the NVR variant, so a change to the region
 * format affects both pages.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.PersonBean;
import com.ixvanor.seeeasyf.bean.PointParam;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.MyDrawView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：人体检测区域设置（单通道设备）。编辑 ChannelHumanSetFragment 读到的 DetectRegion，保存时写 frmVideoPersonPara。
 * 区域格式：[[点数, 20], [x, y], ...]，坐标在 704 x 576 的网格上（同 MyDrawView.getDetectRegionList）。
 */
public class AIHumanAreaSetFragment extends BaseFragment<DeviceConfigForAIFragment> {
    public static final String TAG = "AIHumanAreaSetFragment";

    MyDrawView mMyDrawView;

    @Override
    public int getLayoutId() {
        return R.layout.ai_area_set_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PersonBean.DataBean bean = ChannelHumanSetFragment.mPersonBean;
        // A missing bean or region gives a null region, which showRegion draws as an empty area.
        mMyDrawView = initAreaView(this, view, regionFromJson(bean == null ? null : bean.getDetectRegion()));
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.area_save) {
            PersonBean.DataBean bean = ChannelHumanSetFragment.mPersonBean;
            if (bean == null) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.current_parameter_cannot_set));
                return;
            }
            // getRegion closes an open polygon first, so saving also changes what the view shows.
            bean.setDetectRegion(new Gson().toJsonTree(getRegion(mMyDrawView)));
            getMyParentFragment().setPersonBean(bean);
        } else {
            onAreaClick(this, mMyDrawView, v);
        }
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
     * 区域页共用：绑定按钮，把已有区域画到 MyDrawView 上（视图量好尺寸之后）。
     */
    static MyDrawView initAreaView(BaseFragment fragment, View view, final List<List<Integer>> region) {
        int[] ids = {R.id.area_back, R.id.area_save, R.id.area_draw_tv, R.id.area_all_tv, R.id.area_close_tv, R.id.area_clear_tv};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(fragment);
        }
        final MyDrawView drawView = view.findViewById(R.id.area_draw);
        // post runs this after layout, because getWidth and getHeight return 0 before the view is
        // measured. setWH therefore gets the real size before the region is drawn.
        drawView.post(new Runnable() {
            @Override
            public void run() {
                drawView.setWH(drawView.getWidth(), drawView.getHeight());
                showRegion(drawView, region);
            }
        });
        return drawView;
    }

    /**
     * 绘制/全选/完成/清除按钮，以及返回。
     */
    static void onAreaClick(BaseFragment fragment, MyDrawView drawView, View v) {
        switch (v.getId()) {
            case R.id.area_back:
                if (!fragment.flagLeftClick()) {
                    fragment.mActivity.onBackPressed();
                }
                break;
            case R.id.area_draw_tv:
            case R.id.area_clear_tv:
                drawView.startDraw();
                break;
            case R.id.area_all_tv:
                // Select-all on a fresh page starts drawing first, so selectAll always runs with
                // drawing started.
                if (!drawView.mStartDrawFlag) {
                    drawView.startDraw();
                }
                drawView.selectAll();
                break;
            case R.id.area_close_tv:
                drawView.closeLine();
                break;
        }
    }

    static void showRegion(MyDrawView drawView, List<List<Integer>> region) {
        // onClear also starts a fresh path, so a region shown before is not drawn again
        drawView.onClear();
        // Element 0 is the header [count, 20] and is skipped. Three or more entries are needed,
        // i.e. at least two points. Points are divided by 704 and 576 to give fractions of the
        // view, e.g. [352, 288] becomes (0.5, 0.5).
        if (region != null && region.size() > 2) {
            for (int i = 1; i < region.size(); i++) {
                List<Integer> xy = region.get(i);
                // A malformed point with fewer than two numbers is skipped instead of failing the
                // whole region.
                if (xy == null || xy.size() < 2) continue;
                drawView.mPointLists.add(new PointParam(xy.get(0) / 704f, xy.get(1) / 576f));
            }
            // The first point is appended again so that the path ends where it began.
            if (drawView.mPointLists.size() > 0) {
                PointParam first = drawView.mPointLists.get(0);
                drawView.mPointLists.add(new PointParam(first.getX(), first.getY()));
            }
        }
        drawView.invalidate();
    }

    /**
     * 取画好的区域；未闭合的先闭合，什么都没画时为 [[0, 20]]（清空）。
     */
    static List<List<Integer>> getRegion(MyDrawView drawView) {
        if (!drawView.isCloseLine()) {
            drawView.closeLine();
        }
        List<List<Integer>> region = new ArrayList<>();
        for (List<Float> values : drawView.getDetectRegionList()) {
            List<Integer> ints = new ArrayList<>();
            for (Float f : values) {
                // Floats are truncated toward zero, e.g. 351.9 becomes 351.
                ints.add((int) (float) f);
            }
            region.add(ints);
        }
        if (region.isEmpty()) {
            List<Integer> head = new ArrayList<>();
            head.add(0);
            head.add(20);
            region.add(head);
        }
        return region;
    }

    static List<List<Integer>> regionFromJson(JsonElement element) {
        // JSON that is not an array, or a shape Gson cannot map, gives null instead of an
        // exception.
        if (element == null || !element.isJsonArray()) return null;
        try {
            return new Gson().fromJson(element, new TypeToken<List<List<Integer>>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
