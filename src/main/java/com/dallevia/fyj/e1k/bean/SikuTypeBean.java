package com.dallevia.fyj.e1k.bean;

/**
 * A learn type (a part of the classics) from the content server.
 */
public class SikuTypeBean {
    private String name;
}
