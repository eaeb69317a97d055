/*
 * The textbook tree in two levels: ret_array lists the editions, and each edition's items list its
 * grades and volumes, each with an int value and a display name.
 */
package com.dallevia.fyj.e1k.bean.teach;

import java.util.List;

/**
 * The textbook tree: each edition with its grade and volume items.
 */
public class CenterListModel {
    /**
     * Null until set or filled.
     */
    private List<RetArrayBean> ret_array;

    public List<RetArrayBean> getRet_array() {
        return ret_array;
    }

    public void setRet_array(List<RetArrayBean> ret_array) {
        this.ret_array = ret_array;
    }

    /** An edition. */
    public static class RetArrayBean {
        /**
         * The edition's category string, kept beside its display_name.
         */
        private String cate;
        private String display_name;
        private List<ItemsBean> items;

        public String getCate() {
            return cate;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public List<ItemsBean> getItems() {
            return items;
        }
    }

    /** A grade and volume of an edition. */
    public static class ItemsBean {
        private int value;
        private String display_name;

        public int getValue() {
            return value;
        }

        public String getDisplay_name() {
            return display_name;
        }
    }
}
