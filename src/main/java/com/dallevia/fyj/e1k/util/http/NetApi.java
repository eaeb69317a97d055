package com.dallevia.fyj.e1k.util.http;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.teach.CenterDetailModel;
import com.dallevia.fyj.e1k.bean.teach.CenterListModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * The app's requests to its content server (base address: R.string.base_url). Each request runs
 * off the main thread and answers on it.
 */
public class NetApi {
    public interface Center_screen_block {
        void get_result(CenterListModel model, boolean success);
    }

    public interface Center_detail_block {
        void get_result(CenterDetailModel model, boolean success);
    }

    /** The textbook tree: editions with their grades and volumes. */
    public void get_center_screen_list(Activity activity, Center_screen_block block) {
        request(activity, CenterListModel.class, (CenterListModel model) -> block.get_result(model, model != null),
                "center/screen");
    }

    /** The lessons of one volume, with their characters (type "word") or words (type "term"). */
    public void get_center_detail(Activity activity, String cate, String type, String grade, Center_detail_block block) {
        request(activity, CenterDetailModel.class, (CenterDetailModel model) -> block.get_result(model, model != null),
                "center/detail", "cate", cate, "type", type, "grade", grade);
    }

    /** Fetches off the main thread and hands the result, null on failure, to the main thread through answer. */
    public static <T> void request(Activity activity, Type type, Consumer<T> result, String path, String... params) {
        new Thread(() -> {
            T value = get(activity, type, path, params);
            answer(activity, () -> result.accept(value));
        }).start();
    }

    /** Runs the answer on the main thread, unless the screen has been closed by then (its views are gone). */
    public static void answer(Activity activity, Runnable answer) {
        activity.runOnUiThread(() -> {
            if (!activity.isDestroyed()) {
                answer.run();
            }
        });
    }

    /**
     * GETs path with the query parameters (name, value, name, value …) on the calling thread;
     * null when the server does not answer, answers an error or answers no JSON of the type.
     */
    public static <T> T get(Context context, Type type, String path, String... params) {
        Uri.Builder url = Uri.parse(context.getString(R.string.base_url)).buildUpon().appendEncodedPath(path);
        for (int i = 0; i < params.length; i += 2) {
            url.appendQueryParameter(params[i], params[i + 1]);
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url.build().toString()).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, type);
            }
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
}
