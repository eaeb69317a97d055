package app.task;

import android.app.Activity;

import com.dallevia.fyj.e1k.util.http.NetApi;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.listener.LearnDataListener;

/**
 * Loads the learn titles on the thread that runs it and answers on the main thread.
 */
public class TitleLoadTask implements Runnable {
    private final Activity activity;
    private final LearnDataListener listener;

    public TitleLoadTask(Activity activity, LearnDataListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        List<String> titles = NetApi.get(activity, new TypeToken<List<String>>() {
        }.getType(), "learn/titles");
        activity.runOnUiThread(() -> listener.showTitles(titles));
    }
}
