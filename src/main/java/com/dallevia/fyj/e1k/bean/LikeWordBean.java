/*
 * A Realm-stored liked character or word; WordAdapter shows its word as a row's text and opens it
 * on tap.
 */
package com.dallevia.fyj.e1k.bean;

import io.realm.RealmObject;

/**
 * A liked character or word.
 */
public class LikeWordBean extends RealmObject {
    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
