/*
 * Binds history records to rows through ListAdapter, which diffs each submitted list with
 * ItemDiffCallback so only changed rows are rebound. A click listener is attached once per created
 * holder. On a click it reports the item and its position at that moment to the listener the
 * activity set.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.history;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.listener.OnViewClickListener;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetHistoryItem;

public class DevNetHistoryAdapter extends ListAdapter<DevNetHistoryItem, HistoryViewHolder> {

    private OnItemClickListener<DevNetHistoryItem> listener;

    protected DevNetHistoryAdapter(@NonNull DiffUtil.ItemCallback<DevNetHistoryItem> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HistoryViewHolder holder = HistoryViewHolder.create(parent);
        // The listener is attached per holder rather than per bind. It looks up the position at
        // click time, so it never uses a position captured from an earlier list.
        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    // NO_POSITION occurs while the row is being removed or the adapter has pending
                    // updates; such clicks are dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onItemClick(getItem(position), position);
                }
            }
        });
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener<DevNetHistoryItem> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public interface OnItemClickListener<M> {
        void onItemClick(M m, int position);
    }

    /**
     * Rows are matched by task id and rebound only when the title differs. A record whose task id
     * and title are unchanged keeps its row even if other fields change, which is harmless because
     * bind shows only the title.
     */
    static class ItemDiffCallback extends DiffUtil.ItemCallback<DevNetHistoryItem> {

        @Override
        public boolean areItemsTheSame(@NonNull DevNetHistoryItem oldItem, @NonNull DevNetHistoryItem newItem) {
            return oldItem.getTaskId().equals(newItem.getTaskId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull DevNetHistoryItem oldItem, @NonNull DevNetHistoryItem newItem) {
            return oldItem.getTitle().equals(newItem.getTitle());
        }
    }
}
