package com.dallevia.fyj.e1k.bean.poetry;

/**
 * A poem in a list: id, title, text and author.
 */
public class SearchBean {
    private int id;
    private String title;
    private String content;
    private String author;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }
}
