/*
 * One textbook volume as a list of lessons under ret_array, each lesson with a name, an int value
 * and its list of characters or words.
 */
package com.dallevia.fyj.e1k.bean.teach;

import java.util.List;

/**
 * The lessons of one textbook volume, each with its characters or words.
 */
public class CenterDetailModel {
    /**
     * Null until set or filled, so callers reading it must allow for that.
     */
    private List<RetArrayBean> ret_array;

    public List<RetArrayBean> getRet_array() {
        return ret_array;
    }

    public void setRet_array(List<RetArrayBean> ret_array) {
        this.ret_array = ret_array;
    }

    /** A lesson. */
    public static class RetArrayBean {
        private String name;
        private int value;
        private List<String> words;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public List<String> getWords() {
            return words;
        }
    }
}
