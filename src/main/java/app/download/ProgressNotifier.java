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

    /**
     * Called off the main thread, hands the values to the main thread, where this is called
     * again with them.
     */
    public void notifyProgress(final Integer... values) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new IntegerArrayTask(this, values));
        }
    }
}
