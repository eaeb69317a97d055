package com.dallevia.fyj.e1k.bean.idiom;

import io.realm.RealmObject;

/**
 * An idiom the home card picks from, imported from assets/homeIdiom.json on the first start.
 */
public class HomeIdiomBean extends RealmObject {
    private String idiom;

    public String getIdiom() {
        return idiom;
    }
}
