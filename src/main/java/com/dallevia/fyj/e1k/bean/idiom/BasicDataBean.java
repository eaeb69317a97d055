/*
 * Holds an idiom's basic data as plain fields with getters only; it is Serializable, so it can
 * travel in a Bundle or Intent.
 */
package com.dallevia.fyj.e1k.bean.idiom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An idiom's basic data: title, pinyin ("[yī jǔ liǎng dé]"), meaning, synonyms, antonyms,
 * example, source, story and the address of its pronunciation.
 */
public class BasicDataBean implements Serializable {
    /**
     * Strings default to empty and lists to empty lists, so a bean with a field left unset returns
     * "" or an empty list rather than null.
     */
    private String title = "";
    private String pinyin = "";
    private String interpretation = "";
    private List<String> synonyms = new ArrayList<>();
    private List<String> antonyms = new ArrayList<>();
    private String example = "";
    private String source = "";
    private String story = "";
    private String pronunciation = "";

    public String getTitle() {
        return title;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public List<String> getSynonyms() {
        return synonyms;
    }

    public List<String> getAntonyms() {
        return antonyms;
    }

    public String getExample() {
        return example;
    }

    public String getSource() {
        return source;
    }

    public String getStory() {
        return story;
    }

    public String getPronunciation() {
        return pronunciation;
    }
}
