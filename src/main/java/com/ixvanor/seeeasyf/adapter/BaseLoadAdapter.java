/*
 * Paged RecyclerView adapter whose rows are the list followed by one optional footer. loadState
 * decides whether the footer exists and which of its two views is visible. setData and
 * setLoadState both trigger a full redraw, so the row count and the footer are recomputed
 * together. Subclasses fill rows in bindItem and can call showLoadState there to style the footer
 * holder.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.FootViewLayoutBinding;

import java.util.List;

/**
 * Shows one footer row after the list whenever loadState is not LOADING_COMPLETE.
 */
public abstract class BaseLoadAdapter<T, V> extends RecyclerView.Adapter<SmipleLoadViewHolder> {
    protected List<T> list;
    protected V listener;
    /**
     * The two view types are instance constants, 1 for rows and 2 for the footer.
     * onCreateViewHolder stores the type on each holder.
     */
    public final int TYPE_ITEM = 1;
    public final int TYPE_FOOTER = 2;


    /**
     * States for setLoadState. LOADING_COMPLETE is the default, and in that state there is no
     * footer row.
     */
    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int LOADING_END = 3;

    private int loadState = LOADING_COMPLETE;


    @Override
    public int getItemViewType(int position) {
        // Positions at or past the list size are the footer. For example, with 5 list, position 5
        // is the footer.
        if (list != null && position + 1 > list.size()) {
            return TYPE_FOOTER;
        } else {
            // A null list also falls through to here, though getItemCount then reports no rows.
            return TYPE_ITEM;
        }
    }


    @Override
    public int getItemCount() {
        // With 5 list, LOADING or LOADING_END gives 6 rows and LOADING_COMPLETE gives 5. A null
        // list gives 0 in every state, so no footer is shown.
        return loadState == LOADING_COMPLETE ?
                (list == null ? 0 : list.size()) :
                (list == null ? 0 : list.size() + 1);
    }

    public void setData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public void setListener(V listener) {
        this.listener = listener;
    }

    /**
     * Only TYPE_FOOTER maps to a layout here; any other view type gets 0.
     */
    public int getLayoutId(int viewType) {
        if (viewType == TYPE_FOOTER) {
            return R.layout.foot_view_layout;
        }
        return 0;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // A full refresh is used because switching to or from LOADING_COMPLETE adds or removes the
        // footer row.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull SmipleLoadViewHolder holder, int position) {
        bindItem(holder, position);
    }

    protected abstract void bindItem(SmipleLoadViewHolder holder, int position);

    @NonNull
    @Override
    public SmipleLoadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is passed along so the holder can later tell the footer from an item.
        return SmipleLoadViewHolder.getHolder(AApplication.getInstance(),
                parent, getLayoutId(viewType), viewType);
    }

    public void showLoadState(SmipleLoadViewHolder holder, int position) {
        // Holders of any other view type are left untouched.
        if (holder.getViewType() == TYPE_FOOTER) {
            switch (loadState) {
                case LOADING:
                    ((FootViewLayoutBinding) holder.getViewDataBingding()).loadingMore.setVisibility(View.VISIBLE);
                    ((FootViewLayoutBinding) holder.getViewDataBingding()).loadingEnd.setVisibility(View.GONE);
                    break;
                // Nothing changes here, since getItemCount gives no footer row in this state.
                case LOADING_COMPLETE:
                    break;
                case LOADING_END:
                    ((FootViewLayoutBinding) holder.getViewDataBingding()).loadingMore.setVisibility(View.GONE);
                    ((FootViewLayoutBinding) holder.getViewDataBingding()).loadingEnd.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
