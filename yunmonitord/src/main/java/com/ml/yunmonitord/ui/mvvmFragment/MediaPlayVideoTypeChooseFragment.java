/*
 * Shows a chooser of video types, reads the user's pick as an index and passes it to the parent
 * recording screen. FromType decides which string array fills the list and how tall the panel is.
 * OnClick and setType(String) map a name back to its position in that same array. setFromType must
 * be called before init, because init reads fromType once to build the list and size the panel.
 * setType can run before or after init: it always updates the bound field and updates the adapter
 * only once it exists.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.VideoTypeChooseTypeAdapter;
import com.ml.yunmonitord.databinding.FragmentPlayVideoTypeLayoutBinding;
import com.ml.yunmonitord.other.MyApplication;

import java.util.Arrays;
import java.util.List;

public class MediaPlayVideoTypeChooseFragment extends BaseFragment<FragmentPlayVideoTypeLayoutBinding> implements VideoTypeChooseTypeAdapter.OnItemClick{

    public static final String TAG="MediaPlayVideoTypeChooseFragment";

    /**
     * Selected index into the current string array, bound to the layout. It starts at 0, and 0 is
     * also the fallback for names that match nothing.
     */
    ObservableField<Integer> type=new ObservableField<>(0);

    private VideoTypeChooseTypeAdapter mVideoTypeChooseTypeAdapter;
    /**
     * Defaults to CARD, so a caller that never calls setFromType gets the video_type list and the
     * taller panel.
     */
    private FromType fromType=FromType.CARD;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void init() {
        getViewDataBinding().setType(type);
        getViewDataBinding().cancle.setOnClickListener(this);


        mVideoTypeChooseTypeAdapter=new VideoTypeChooseTypeAdapter();
        // The adapter gets the selection before its data, so a value passed to setType before init
        // is highlighted when the list first draws.
        mVideoTypeChooseTypeAdapter.setSelect(type.get());
        mVideoTypeChooseTypeAdapter.setListener(this);
        List<String> arrayList;
        // OnClick and setType(String) pick the array by the same test, so an item's position in
        // the adapter is the index they compare against.
        if(fromType==FromType.YUN){
            arrayList = Arrays.asList(MyApplication.getResourcesContext().getResources().getStringArray(R.array.video_type2));
        } else {
            arrayList = Arrays.asList(MyApplication.getResourcesContext().getResources().getStringArray(R.array.video_type));
        }
        mVideoTypeChooseTypeAdapter.setData(arrayList);
        getViewDataBinding().rv.setAdapter(mVideoTypeChooseTypeAdapter);

        ConstraintLayout.LayoutParams layoutParams=(ConstraintLayout.LayoutParams)getViewDataBinding().cl.getLayoutParams();
        // CARD sizes the panel cl to dp_220 and YUN sizes it to dp_160. The params object is
        // changed in place and then set back so the new height is applied.
        if(fromType==FromType.CARD){
            layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_220);
        } else {
            layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);
        }
        getViewDataBinding().cl.setLayoutParams(layoutParams);
        // With its own listener, cl becomes clickable and takes taps inside the panel. Those taps
        // do not fall through to root, which closes the chooser. onSingleClick has no case for cl,
        // so such taps do nothing.
        getViewDataBinding().cl.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
    }

    /**
     * ObservableField.set does not notify when the value is equal, so notifyChange forces a rebind
     * anyway. Before init the adapter is null, and init copies the value from the field instead.
     */
    public void setType(Integer type){
        this.type.set(type);
        this.type.notifyChange();
        if(mVideoTypeChooseTypeAdapter!=null){
            mVideoTypeChooseTypeAdapter.setSelect(type);
        }
    }

    public void setFromType(FromType fromType) {
        this.fromType = fromType;
    }

    @Override
    public void onSingleClick(View v) {
        // Both the cancel button and the backdrop close the chooser without changing the
        // selection.
        switch (v.getId()){
            case R.id.cancle:
            case R.id.root:{
                mActivity.onBackPressed();
            }break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Only a MediaRecordFragment parent gets the new index, and only then is the local selection
     * updated. The chooser closes in every case, even with no such parent.
     */
    private void changeType(int type){
        Fragment fragment1=getParentFragment();
        if(fragment1 instanceof MediaRecordFragment){
            setType(type);
            ((MediaRecordFragment) fragment1).changeVideoType(type);
        }
        mActivity.onBackPressed();
    }

    /**
     * Example: with CARD, a name equal to names[3] leads to changeType(3). With YUN only names[1]
     * is tested, because the fromType guard short-circuits before names[2..4] are read, so any
     * other YUN name leads to changeType(0).
     */
    @Override
    public void OnClick(String name) {
        String[] names;
        if(fromType==FromType.YUN){
            names= MyApplication.getResourcesContext().getResources().getStringArray(R.array.video_type2);
        } else {
            names= MyApplication.getResourcesContext().getResources().getStringArray(R.array.video_type);
        }

        if(name.equals(names[1])){
            changeType(1);
        } else if(fromType!=FromType.YUN&& name.equals(names[2])) {
            changeType(2);
        } else if(fromType!=FromType.YUN&& name.equals(names[3])) {
            changeType(3);
        }  else if(fromType!=FromType.YUN&& name.equals(names[4])) {
            changeType(4);
        } else{
            changeType(0);
        }
    }

    /**
     * Converts a name to an index without telling the parent and without closing. With CARD,
     * indices 1–4 are tested. With YUN, only names[1] matches, giving 1. Unmatched names give 0.
     */
    public void setType(String name) {
        String[] names;
        if(fromType==FromType.YUN){
            names= MyApplication.getResourcesContext().getResources().getStringArray(R.array.video_type2);
        } else {
            names= MyApplication.getResourcesContext().getResources().getStringArray(R.array.video_type);
        }

        if(fromType!=FromType.YUN&&name.equals(names[1])){
            setType(1);
        } else if(fromType!=FromType.YUN&& name.equals(names[2])) {
            setType(2);
        } else if(fromType!=FromType.YUN&& name.equals(names[3])) {
            setType(3);
        }  else if(fromType!=FromType.YUN&& name.equals(names[4])) {
            setType(4);
        } else if(fromType==FromType.YUN&& name.equals(names[1])) {
            setType(1);
        } else{
            setType(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_video_type_layout;
    }

    /**
     * CARD selects the video_type array and the dp_220 panel. YUN selects video_type2 and the
     * dp_160 panel.
     */
    public enum FromType{
        CARD,YUN
    }
}
