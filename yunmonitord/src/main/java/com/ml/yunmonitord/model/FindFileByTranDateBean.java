/*
 * Read-only shape of a recording search reply with no setters; fields keep their defaults (Result
 * 0, Data null) unless filled by reflection, so an empty bean shows Result 0 with no Data.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * 按日期查录像的返回：Result 为 0 时 Data.SearchResults 有效，
 * 每条 Records 记录是一个整数数组，下标 1、2 为开始、结束时间。
 */
public class FindFileByTranDateBean {

    private int Result;
    private DataBean Data;

    public int getResult() {
        return Result;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<SearchResultsBean> SearchResults;

        public List<SearchResultsBean> getSearchResults() {
            return SearchResults;
        }

        public static class SearchResultsBean {
            private int Channel;
            /**
             * Each inner list is one record; an inner list with fewer than three entries has no
             * index 2, so get(2) on it would throw.
             */
            private List<List<Integer>> Records;

            public int getChannel() {
                return Channel;
            }

            public List<List<Integer>> getRecords() {
                return Records;
            }
        }
    }
}
