package com.dallevia.fyj.e1k.netApi.poetry;

import com.dallevia.fyj.e1k.bean.poetry.LibAuthorBean;
import com.dallevia.fyj.e1k.util.http.NetApi;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.base.BaseActivity;

/**
 * The poetry requests: categories of authors.
 */
public class TypeNetApi {
    public interface TypeResultCallback {
        void onSuccess(ArrayList<LibAuthorBean> data);

        void onFailed();
    }

    /**
     * The categories of a library type with at most childSize authors each, at most size
     * categories, and only authors whose names hold the keyword.
     */
    public static void typeResult(BaseActivity activity, String libType, String childSize, String size, String keyword,
                                  TypeResultCallback callback) {
        NetApi.request(activity, new TypeToken<ArrayList<LibAuthorBean>>() {
        }.getType(), (ArrayList<LibAuthorBean> data) -> {
            if (data == null) {
                callback.onFailed();
            } else {
                callback.onSuccess(data);
            }
        }, "poetry/types", "libType", libType, "childSize", childSize, "size", size, "keyword", keyword);
    }
}
