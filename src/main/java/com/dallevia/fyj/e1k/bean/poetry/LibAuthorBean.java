package com.dallevia.fyj.e1k.bean.poetry;

import java.util.ArrayList;

/**
 * A poetry category with its authors.
 */
public class LibAuthorBean {
    private String name;
    private ArrayList<ChildBean> child;

    public String getName() {
        return name;
    }

    public ArrayList<ChildBean> getChild() {
        return child;
    }

    /** An author: name, number of poems, and the id that finds them. */
    public static class ChildBean {
        private String childName;
        private int childCount;
        private int type;

        public String getChildName() {
            return childName;
        }

        public int getChildCount() {
            return childCount;
        }

        public int getType() {
            return type;
        }
    }
}
