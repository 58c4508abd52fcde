/*
 * Shows a panel of recording types used to filter remote playback and reports the chosen index to
 * the parent screen. fromType picks the label array, video_type for CARD and video_type2 for YUN,
 * and the panel height, so setFromType must run before init. The selected index lives in type,
 * which is bound to the layout and mirrored in the adapter. A tap on a label goes OnClick, then
 * changeType, then the parent's changeVideoType, then back.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.StandardTypeSelectAdapter;
import com.ixvanor.seeeasyf.databinding.RemoteRecordTypeSelectionLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.i8h.ipconnection.ui.MediaPlayVideo4DirectFragment;

import java.util.Arrays;
import java.util.List;

public class RemoteRecordTypeSelectionFragment extends BaseFragment<RemoteRecordTypeSelectionLayoutBinding> implements StandardTypeSelectAdapter.OnItemClick {
    public static final String TAG = "RemoteRecordTypeSelectionFragment";
    /**
     * Index of the selected type, starting at 0; it is bound to the layout in init.
     */
    ObservableField<Integer> type=new ObservableField<>(0);
    public enum FromType{
        CARD,
        YUN
    }
    private FromType fromType = FromType.CARD;

    public void setType(Integer type) {
        this.type.set(type);

        // ObservableField.set notifies only when the value changes, so notifyChange forces
        // observers to refresh even when the same index is set again.
        this.type.notifyChange();
        // The adapter is null until init, so an early call only stores the index; init later
        // preselects it through type.get().
        if (mStandardTypeSelectAdapter != null) {
            mStandardTypeSelectAdapter.setSelect(type);
        }

    }

    /**
     * Maps a label back to its index. For CARD, labels at positions 1 to 4 give 1 to 4 and
     * anything else gives 0. For YUN, only position 1 gives 1 and everything else gives 0. Because
     * the fromType checks short-circuit, YUN never reads past index 1, while CARD can read up to
     * index 4.
     */
    public void setType(String type) {
        String[] typeName;
        int typr;
        if(fromType==FromType.YUN){
            typeName= SeeApplication.getResourcesContext().getResources().getStringArray(R.array.video_type2);
        }else{
            typeName= SeeApplication.getResourcesContext().getResources().getStringArray(R.array.video_type);
        }

        if (fromType==FromType.YUN || !type.equals(typeName[1])) {
            if (fromType!=FromType.YUN && type.equals(typeName[2])) {
                typr=2;
            } else if (fromType!=FromType.YUN && type.equals(typeName[3])) {
                typr=3;
            } else if (fromType!=FromType.YUN && type.equals(typeName[4])) {
                typr=4;
            }else{
                if(fromType==FromType.YUN && type.equals(typeName[1])){
                    typr=1;
                }else{
                    typr=0;
                }

            }
        }else{
            typr=1;
        }
        setType(typr);

    }

    /**
     * The index is stored and passed on only for the two known parent types, but the back press
     * runs in every case, so the panel always closes after a choice.
     */
    private void changeType( int tp){
        Fragment fragment_p=getParentFragment();
        if(fragment_p instanceof RemoteRecordBaseFragment){
            setType(tp);
            ((RemoteRecordBaseFragment)fragment_p).changeVideoType(tp);
        }else if(fragment_p instanceof MediaPlayVideo4DirectFragment){
            setType(tp);
            ((MediaPlayVideo4DirectFragment)fragment_p).changeVideoType(tp);
        }
        mActivity.onBackPressed();
    }

    /**
     * Uses the same label-to-index rules as setType(String): the label at position 1 gives 1 for
     * either source, and positions 2 to 4 count only for CARD.
     */
    @Override
    public void OnClick(String typ) {
        String[] typeName;
        if(fromType==FromType.YUN){
            typeName= SeeApplication.getResourcesContext().getResources().getStringArray(R.array.video_type2);
        }else{
            typeName= SeeApplication.getResourcesContext().getResources().getStringArray(R.array.video_type);
        }

        if (typ.equals(typeName[1])) {
            changeType(1);
        } else if (fromType!=FromType.YUN && typ.equals(typeName[2])) {
            changeType(2);
        } else if (fromType!=FromType.YUN && typ.equals(typeName[3])) {
            changeType(3);
        } else if (fromType!=FromType.YUN && typ.equals(typeName[4])) {
            changeType(4);
        }else{
            changeType(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.remote_record_type_selection_layout;
    }

    private StandardTypeSelectAdapter mStandardTypeSelectAdapter;
    @Override
    protected void init() {

        getViewDataBinding().setType(type);

        getViewDataBinding().cancle.setOnClickListener(this);

        mStandardTypeSelectAdapter=new StandardTypeSelectAdapter();
        // Preselects any index set before init so the list opens on the current type.
        mStandardTypeSelectAdapter.setSelect(type.get());
        mStandardTypeSelectAdapter.setListener(this);
        List<String> list;
        if(fromType==FromType.YUN){
            list= Arrays.asList(SeeApplication.getResourcesContext().getResources().getStringArray(R.array.video_type2));
        }else{
            list= Arrays.asList(SeeApplication.getResourcesContext().getResources().getStringArray(R.array.video_type));
        }
        mStandardTypeSelectAdapter.setData(list);
        getViewDataBinding().rv.setAdapter(mStandardTypeSelectAdapter);
        ConstraintLayout.LayoutParams cLp = (ConstraintLayout.LayoutParams)getViewDataBinding().cl.getLayoutParams();
        // The CARD panel uses the dp_220 height and the YUN panel uses dp_160.
        cLp.height=(fromType==FromType.CARD)? mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_220):mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);
        getViewDataBinding().cl.setLayoutParams(cLp);
        // The id of cl has no case in onSingleClick, so taps on the panel itself do nothing, while
        // taps on root or cancel close it.
        getViewDataBinding().cl.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
            case R.id.root:
                mActivity.onBackPressed();
                break;
        }
    }

    /**
     * Must be called before init, which reads fromType to choose the labels and the height.
     */
    public void setFromType(FromType fromType) {
        this.fromType = fromType;
    }
}
