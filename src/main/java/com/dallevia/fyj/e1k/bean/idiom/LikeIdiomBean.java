/*
 * A Realm-stored liked idiom; DeleteIdiomTransaction deletes query results of this type.
 */
package com.dallevia.fyj.e1k.bean.idiom;

import io.realm.RealmObject;

/**
 * A liked idiom.
 */
public class LikeIdiomBean extends RealmObject {
    private String idiom;

    public String getIdiom() {
        return idiom;
    }

    public void setIdiom(String idiom) {
        this.idiom = idiom;
    }
}
