package app.download;

import android.os.Looper;

import app.handler.LooperHandler;

/**
 * 进度的传递
 */
public class ProgressNotifier {

    /**
     * 主线程
     */
    public static final LooperHandler mainHandler = new LooperHandler(Looper.getMainLooper());

    public void notifyProgress(final Integer... values) {
        throw null;
    }
}
