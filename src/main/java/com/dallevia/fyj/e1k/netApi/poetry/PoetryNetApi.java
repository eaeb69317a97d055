package com.dallevia.fyj.e1k.netApi.poetry;

import com.dallevia.fyj.e1k.bean.poetry.PoetryDetailBean;
import com.dallevia.fyj.e1k.bean.poetry.SearchBean;
import com.dallevia.fyj.e1k.util.http.NetApi;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.function.Consumer;

import app.base.BaseActivity;

/**
 * The poetry requests: the poems of one author, and one poem in detail. Each answers null on
 * failure (an unknown id included).
 */
public class PoetryNetApi {
    /** The poems of the author with this id (the id the categories give each author). */
    public static void authorPoetry(BaseActivity activity, String id, int libType, Consumer<ArrayList<SearchBean>> result) {
        NetApi.request(activity, new TypeToken<ArrayList<SearchBean>>() {
        }.getType(), result, "poetry/author", "id", id, "libType", String.valueOf(libType));
    }

    public static void poetryDetail(BaseActivity activity, String id, Consumer<PoetryDetailBean> result) {
        NetApi.request(activity, PoetryDetailBean.class, result, "poetry/detail", "id", id);
    }
}
