/*
 * Lists devices found by a search as IPConnnectionSearchBean rows with a type icon and a select
 * state kept in each bean. The select value works as a state code: 0 unselected, 1 selected, and 2
 * and 3 shown with the add-success and add-fail icons. States 2 and 3 are locked against toggling
 * and bulk changes. Taps toggle between 0 and 1 and always notify ItemClick, while the query and
 * bulk methods scan the same list to select all, clear, or collect selected beans.
 */
package com.i8h.ipconnection.adapter;

import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.BaseLoadAdapter;
import com.ixvanor.seeeasyf.adapter.SmipleLoadViewHolder;
import com.ixvanor.seeeasyf.databinding.I8hSearchAdapterLayoutBinding;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;

import java.util.ArrayList;
import java.util.List;

public class I8hSearchAdapter extends BaseLoadAdapter<IPConnnectionSearchBean, I8hSearchAdapter.ItemClick> {

    @Override
    protected void bindItem(SmipleLoadViewHolder viewHolder, int position) {
        if (viewHolder.getViewType() == 1) {
            final IPConnnectionSearchBean bean = list.get(position);
            if (bean != null) {
                final I8hSearchAdapterLayoutBinding dataBingding = (I8hSearchAdapterLayoutBinding) viewHolder.getViewDataBingding();
                dataBingding.setBean(bean);
                // DRVType 3 gets the IPC icon; every other value gets the NVR icon.
                if (bean.getDRVType() == 3) {
                    dataBingding.ipSearchAdapterLayoutType.setBackgroundResource(R.mipmap.device_type_ipc_online);
                } else {
                    dataBingding.ipSearchAdapterLayoutType.setBackgroundResource(R.mipmap.deivce_type_nvr);
                }
                if (bean.getSelect() == 1) {
                    dataBingding.ipSearchAdapterLayoutSelect.setBackgroundResource(R.mipmap.check_select_true);
                } else if (bean.getSelect() == 0) {
                    dataBingding.ipSearchAdapterLayoutSelect.setBackgroundResource(R.mipmap.check_select_false);
                } else if (bean.getSelect() == 2) {
                    dataBingding.ipSearchAdapterLayoutSelect.setBackgroundResource(R.mipmap.search_add_success);
                } else if (bean.getSelect() == 3) {
                    dataBingding.ipSearchAdapterLayoutSelect.setBackgroundResource(R.mipmap.search_add_fail);
                }
                dataBingding.ipSearchAdapterLayoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Beans in state 2 or 3 are not toggled, but the listener is still called
                        // for them, so the receiver sees taps on every row.
                        if (bean.getSelect() != 2 && bean.getSelect() != 3) {
                            bean.setSelect(bean.getSelect() == 1 ? 0 : 1);
                            notifyItemChanged(position);
                        }
                        if (listener != null) {
                            listener.onClickItem(bean);
                        }
                    }
                });
            }
        } else {
            showLoadState(viewHolder, position);
        }
    }

    @Override
    public int getLayoutId(int position) {
        int id = super.getLayoutId(position);
        if (id == 0) {
            return R.layout.i8h_search_adapter_layout;
        }
        return id;
    }

    public void cleanMap() {
        // Resets every bean not in state 2 or 3 to 0 and then redraws all rows; beans in state 2
        // or 3 keep their state.
        for (IPConnnectionSearchBean bean : list) {
            if (bean.getSelect() != 2 && bean.getSelect() != 3) {
                bean.setSelect(0);
            }
        }
        notifyDataSetChanged();
    }


    public interface ItemClick {
        void onClickItem(IPConnnectionSearchBean bean);
    }


    public ArrayList<IPConnnectionSearchBean> getIsSelect() {
        ArrayList<IPConnnectionSearchBean> list = new ArrayList<>();
        for (IPConnnectionSearchBean bean : this.list) {
            // The outer check already excludes states 2 and 3, so only beans in state 1 are
            // returned, the same result as getSelectedList, which also accepts a null list.
            if (bean.getSelect() != 2 && bean.getSelect() != 3) {
                if (bean.getSelect() == 1) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * 是否全部选中，已经添加的或添加失败的不算
     */
    public boolean getIsSelectAll() {
        // Example: states [2, 1, 3] give finish 2 of 3 and return true; [2, 3] give finish 2 of 2
        // and return false. An empty list also returns false, since 0 equals size 0. A value
        // outside 0 to 3 neither returns false nor counts as finished.
        int finish = 0;
        for (IPConnnectionSearchBean bean : list) {

            if (bean.getSelect() == 2 || bean.getSelect() == 3) {
                finish++;
                continue;
            }
            if (bean.getSelect() == 0) {
                return false;
            }
        }

        if (finish == list.size()) {
            return false;
        }

        return true;
    }

    /**
     * 是否至少有一个选中且不是已经添加过的
     */
    public boolean getIsSelectOne() {
        // A null or empty list returns false.
        if (list != null && list.size() != 0) {
            for (IPConnnectionSearchBean bean : list) {
                if (bean.getSelect() == 2 || bean.getSelect() == 3) {
                    continue;
                }
                if (bean.getSelect() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<IPConnnectionSearchBean> getSelectedList() {
        ArrayList<IPConnnectionSearchBean> list = new ArrayList<>();
        if (this.list != null) {
            for (IPConnnectionSearchBean bean : this.list) {
                if (bean.getSelect() == 1) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    public void selectAll(boolean isSelect) {
        // A null or empty list is left alone with no redraw; otherwise beans not in state 2 or 3
        // are set to 1 or 0 and all rows are redrawn.
        if (list != null && list.size() != 0) {
            for (IPConnnectionSearchBean bean : list) {
                if (bean.getSelect() != 2 && bean.getSelect() != 3) {
                    bean.setSelect(isSelect ? 1 : 0);
                }
            }
            notifyDataSetChanged();
        }
    }


}
