package app.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler that runs what is posted to it on the given looper.
 */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
