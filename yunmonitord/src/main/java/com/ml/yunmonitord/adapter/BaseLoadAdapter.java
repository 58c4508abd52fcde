/*
 * Base RecyclerView adapter holding a list and a listener of generic types, plus an optional
 * footer row that shows either loading progress or an end-of-list note. getItemCount adds one
 * extra position unless loadState is LOADING_COMPLETE, and getItemViewType marks positions past
 * the list as footers. Subclasses bind rows in setBindViewHolder and call showLoadState for footer
 * holders. For item rows they supply the layout by overriding getLayoutId, where the base returns
 * 0.
 */
package com.ml.yunmonitord.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FootViewLayoutBinding;
import com.ml.yunmonitord.other.MyApplication;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLoadAdapter<T, V> extends RecyclerView.Adapter<SmipleLoadViewHolder> {
    public static final int LOADING = 1; // 正在加载
    public static final int LOADING_COMPLETE = 2; // 加载完成
    public static final int LOADING_END = 3; // 加载到底
    /**
     * Shared with subclasses. A null list gives no rows and no footer.
     */
    List<T> list;
    V listener;

    public List<T> getList() {
        return list;
    }

    public void setData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list object already held, which may be the one passed to setData; if none
     * is held, the given list is adopted as is.
     */
    public void addData(List<T> list) {
        if (this.list != null) {
            if (list != null) this.list.addAll(list);
        } else this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A pos at or beyond the size appends, e.g. size 3 with pos 5 inserts at index 3.
     */
    public void addData(T data, int pos) {
        if (list != null) {
            if (pos >= list.size()) list.add(data);
            else list.add(pos, data);
        } else {
            list = new ArrayList<>();
            list.add(data);
        }
        notifyDataSetChanged();
    }

    public void setListener(V listener) {
        this.listener = listener;
    }

    protected abstract void setBindViewHolder(SmipleLoadViewHolder holder, int pos);

    public final int TYPE_ITEM = 1;
    public final int TYPE_FOOTER = 2;

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the list size is the footer, e.g. with 5 items position 5 is the
        // footer.
        if (null != list && position + 1 > list.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }


    @NonNull
    @Override
    public SmipleLoadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SmipleLoadViewHolder.getHolder(MyApplication.getInstance(), parent, getLayoutId(viewType), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SmipleLoadViewHolder holder, int position) {
        setBindViewHolder(holder, position);
    }

    /**
     * LOADING_COMPLETE leaves the footer views untouched, and holders that are not footers are
     * ignored.
     */
    public void showLoadState(SmipleLoadViewHolder holder, int position) {
        if (holder.getViewType() == TYPE_FOOTER)
            switch (loadState) {
                case LOADING:
                    ((FootViewLayoutBinding) holder.getViewDataBingding()).loadingMore.setVisibility(View.VISIBLE);
                    ((FootViewLayoutBinding) holder.getViewDataBingding()).loadingEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE:
                    break;
                case LOADING_END:
                    ((FootViewLayoutBinding) holder.getViewDataBingding()).loadingMore.setVisibility(View.GONE);
                    ((FootViewLayoutBinding) holder.getViewDataBingding()).loadingEnd.setVisibility(View.VISIBLE);
                    break;
            }

    }

    @Override
    public int getItemCount() {
        // The footer is counted only while loading or at the end, and a null list yields 0 even
        // then.
        if (loadState == LOADING_COMPLETE) {
            return list != null ? list.size() : 0;
        }
        return list != null ? list.size() + 1 : 0;
    }

    /**
     * Starts in LOADING_COMPLETE, so no footer is shown until a state change.
     */
    private int loadState = LOADING_COMPLETE;

    public int getLoadState() {
        return loadState;
    }

    /**
     * The refresh adds or removes the footer row to match the new state.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * Returning 0 for items means every subclass must supply its own item layout.
     */
    public int getLayoutId(int viewType) {
        if (viewType == TYPE_FOOTER) return R.layout.foot_view_layout;
        return 0;
    }
}
