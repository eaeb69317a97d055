package com.dallevia.fyj.e1k.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A character's or word's detailed meaning and its example sentences.
 */
public class DetailWordDataBean implements Serializable {
    private String detailData = "";
    private List<String> examples = new ArrayList<>();

    public String getDetailData() {
        return detailData;
    }

    public List<String> getExamples() {
        return examples;
    }
}
