package com.dallevia.fyj.e1k.bean.teach;

import java.util.List;

/**
 * A lesson's words for dictation.
 */
public class DictationDetailModel {
    private List<RetArrayBean> ret_array;

    public List<RetArrayBean> getRet_array() {
        return ret_array;
    }

    /** A word: its text, its pinyin and the address of its sound. */
    public static class RetArrayBean {
        private List<String> name;

        public List<String> getName() {
            return name;
        }
    }
}
