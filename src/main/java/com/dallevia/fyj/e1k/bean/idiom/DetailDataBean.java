package com.dallevia.fyj.e1k.bean.idiom;

import java.io.Serializable;

/**
 * An idiom's detailed explanation and its grammar.
 */
public class DetailDataBean implements Serializable {
    private String explain = "";
    private String grammar = "";

    public String getExplain() {
        return explain;
    }

    public String getGrammar() {
        return grammar;
    }
}
