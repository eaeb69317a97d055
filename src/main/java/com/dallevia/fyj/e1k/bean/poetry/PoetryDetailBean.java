/*
 * A poem and its notes, with getters only; the fields have no defaults, so one never set stays
 * null.
 */
package com.dallevia.fyj.e1k.bean.poetry;

/**
 * A poem with its explanation, appreciation and the author's introduction.
 */
public class PoetryDetailBean {
    /**
     * With no setters, these fields can only be filled by reflection or by code in this class.
     */
    private String title;
    private String author;
    private String content;
    private String explain;
    private String enjoy;
    private String authorDes;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getExplain() {
        return explain;
    }

    public String getEnjoy() {
        return enjoy;
    }

    public String getAuthorDes() {
        return authorDes;
    }
}
