package com.bafenyi.zh.bafenyilib.request;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the maker's SDK (not served): its request for the server time, answered with this
 * machine's clock through the callback on the main thread.
 */
public final class BFYRequest {
    private BFYRequest() {
    }

    public interface TimeStampCallback {
        void onResult(boolean success, long timeStamp);
    }

    public static void getTimeStamp(TimeStampCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(true, System.currentTimeMillis()));
    }
}
