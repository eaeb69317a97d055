package app.task;

import android.app.Activity;

import com.dallevia.fyj.e1k.bean.SikuTypeBean;
import com.dallevia.fyj.e1k.util.http.NetApi;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Loads the learn types on the thread that runs it and answers on the main thread.
 */
public class SikuLoadTask implements Runnable {
    private final Activity activity;
    private final LoadCallback callback;

    public SikuLoadTask(Activity activity, LoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<SikuTypeBean> types = NetApi.get(activity, new TypeToken<List<SikuTypeBean>>() {
        }.getType(), "learn/siku");
        activity.runOnUiThread(() -> callback.onLoaded(types));
    }
}
