package com.dallevia.fyj.e1k.bean;

import io.realm.RealmObject;

/**
 * A character the user looked up (history).
 */
public class UserWordBean extends RealmObject {
    private String word;

    public void setWord(String word) {
        this.word = word;
    }
}
