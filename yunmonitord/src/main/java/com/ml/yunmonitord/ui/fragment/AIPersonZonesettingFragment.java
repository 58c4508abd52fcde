/*
 * Lets the user draw the person detection region of the local IPC. The bean is not read here; it
 * is the static ChannelPersonsSetFragment.mPersonBean, whose region JSON is parsed in
 * onViewCreated and drawn after the view is laid out. The buttons drive MyDrawView. Save turns the
 * drawing into a region on the integer grid, stores it in that same bean and passes it to the
 * parent's setPersonBean, which takes no channel. The shared bean therefore holds the new region
 * as soon as save runs.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.MyDrawView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：人形检测区域设置（本机 IPC）。编辑 ChannelPersonsSetFragment 读到的 DetectRegion，保存时写 frmVideoPersonPara。
 * 区域格式：[[点数, 20], [x, y], ...]，坐标在 704 x 576 的网格上（同 MyDrawView.getDetectRegionList）。
 */
public class AIPersonZonesettingFragment extends BaseFragment<DeviceSetNewForAIFragment> {
    public static final String TAG = "AIPersonZonesettingFragment";

    MyDrawView mMyDrawView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_person_zonesetting_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int[] ids = {R.id.area_back, R.id.area_save, R.id.area_draw_tv, R.id.area_all_tv, R.id.area_close_tv, R.id.area_clear_tv};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Null if ChannelPersonsSetFragment.mPersonBean is unset; the drawing then starts empty,
        // and save shows a toast.
        PersonBean.DataBean bean = ChannelPersonsSetFragment.mPersonBean;
        final List<List<Integer>> region = regionFromJson(bean == null ? null : bean.getDetectRegion());
        mMyDrawView = view.findViewById(R.id.area_draw);
        // 视图量好尺寸之后再画已有区域
        mMyDrawView.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, when getWidth and getHeight are no longer 0.
                mMyDrawView.setWH(mMyDrawView.getWidth(), mMyDrawView.getHeight());
                showRegion(region);
            }
        });
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.area_save: {
                PersonBean.DataBean bean = ChannelPersonsSetFragment.mPersonBean;
                if (bean == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.current_parameter_cannot_set));
                    // Returning here sends nothing, and the bean stays as it was.
                    return;
                }
                // Serialized as a JSON array of integer arrays, the same shape regionFromJson
                // parses.
                bean.setDetectRegion(new Gson().toJsonTree(getRegion()));
                getMyParentFragment().setPersonBean(bean);
            }
            break;
            case R.id.area_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.area_draw_tv:
            case R.id.area_clear_tv:
                mMyDrawView.startDraw();
                break;
            case R.id.area_all_tv:
                // If drawing mode is off, it is started before the whole frame is selected.
                if (!mMyDrawView.mStartDrawFlag) {
                    mMyDrawView.startDraw();
                }
                mMyDrawView.selectAll();
                break;
            case R.id.area_close_tv:
                mMyDrawView.closeLine();
                break;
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

    private void showRegion(List<List<Integer>> region) {
        // onClear also starts a fresh path, so a region shown before is not drawn again
        mMyDrawView.onClear();
        // Needs the header plus at least two points; index 0 is the header and is skipped.
        // Example: [[3,20],[352,0],[704,576],[0,576]] gives points (0.5,0), (1,1) and (0,1), then
        // (0.5,0) again.
        if (region != null && region.size() > 2) {
            for (int i = 1; i < region.size(); i++) {
                List<Integer> xy = region.get(i);
                // Entries that are null or shorter than two values are skipped.
                if (xy == null || xy.size() < 2) continue;
                mMyDrawView.mPointLists.add(new PointParam(xy.get(0) / 704f, xy.get(1) / 576f));
            }
            if (mMyDrawView.mPointLists.size() > 0) {
                PointParam first = mMyDrawView.mPointLists.get(0);
                // A copy of the first point closes the outline.
                mMyDrawView.mPointLists.add(new PointParam(first.getX(), first.getY()));
            }
        }
        mMyDrawView.invalidate();
    }

    /**
     * 取画好的区域；未闭合的先闭合，什么都没画时为 [[0, 20]]（清空）。
     */
    private List<List<Integer>> getRegion() {
        // Closing an open outline first keeps the saved shape closed.
        if (!mMyDrawView.isCloseLine()) {
            mMyDrawView.closeLine();
        }
        List<List<Integer>> region = new ArrayList<>();
        for (List<Float> values : mMyDrawView.getDetectRegionList()) {
            List<Integer> ints = new ArrayList<>();
            for (Float f : values) {
                // Truncated toward zero; for example, 703.6 becomes 703.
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

    private static List<List<Integer>> regionFromJson(JsonElement element) {
        // A missing or non-array value and a parse error both give null, which shows as an empty
        // drawing.
        if (element == null || !element.isJsonArray()) return null;
        try {
            return new Gson().fromJson(element, new TypeToken<List<List<Integer>>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
