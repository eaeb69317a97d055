package com.bafenyi.zh.bafenyilib.util;

/**
 * Stand-in for the maker's SDK (not served): the kinds of page that BFYMethod.openUrl opens.
 */
public final class Enum {
    private Enum() {
    }

    public enum UrlType {
        UrlTypePrivacy,
        UrlTypeUserAgreement
    }
}
