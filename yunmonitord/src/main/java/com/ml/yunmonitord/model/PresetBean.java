/*
 * Wraps a list of preset numbers one level down under Data, so callers read
 * getData().getPresetList(), and either step returns null when nothing was set.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * 云台预置位列表
 */
public class PresetBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private List<Integer> PresetList;

        public List<Integer> getPresetList() {
            return PresetList;
        }

        public void setPresetList(List<Integer> presetList) {
            PresetList = presetList;
        }
    }
}
