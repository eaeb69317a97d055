package com.dallevia.fyj.e1k.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A character's or word's basic data from the content server: readings with their sounds,
 * radical, strokes, wubi code, meaning, the words it forms, synonyms, antonyms and idioms.
 */
public class BasicWordDataBean implements Serializable {
    private List<String> pinyin = new ArrayList<>();
    private List<String> audio = new ArrayList<>();
    private String radical = "";
    private String strokes = "";
    private String wubi = "";
    private String interpretation = "";
    private List<String> word = new ArrayList<>();
    private List<String> synonyms = new ArrayList<>();
    private List<String> antonyms = new ArrayList<>();
    private List<String> idioms = new ArrayList<>();

    public List<String> getPinyin() {
        return pinyin;
    }

    public List<String> getAudio() {
        return audio;
    }

    public String getRadical() {
        return radical;
    }

    public String getStrokes() {
        return strokes;
    }

    public String getWubi() {
        return wubi;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public List<String> getWord() {
        return word;
    }

    public List<String> getSynonyms() {
        return synonyms;
    }

    public List<String> getAntonyms() {
        return antonyms;
    }

    public List<String> getIdioms() {
        return idioms;
    }
}
