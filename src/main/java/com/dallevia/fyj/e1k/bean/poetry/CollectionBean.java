/*
 * A Realm-stored collected poem, written through its setters and shown from its getters.
 */
package com.dallevia.fyj.e1k.bean.poetry;

import io.realm.RealmObject;

/**
 * A collected poem.
 */
public class CollectionBean extends RealmObject {
    /**
     * The poem's id as a string; the swipe-menu delete removes every stored collection whose id
     * equals this one, so duplicates go together.
     */
    private String id;
    private String poetryName;
    private String content;
    private String authorName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPoetryName() {
        return poetryName;
    }

    public void setPoetryName(String poetryName) {
        this.poetryName = poetryName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }
}
