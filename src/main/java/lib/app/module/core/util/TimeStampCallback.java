package lib.app.module.core.util;

import com.bafenyi.zh.bafenyilib.request.BFYRequest;

/**
 * Hands the end of the SDK's server time request on to the splash screen.
 */
public class TimeStampCallback implements BFYRequest.TimeStampCallback {
    public final TimeStampListener listener;

    public TimeStampCallback(TimeStampListener listener, boolean updateVersionEmpty) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, long timeStamp) {
        listener.onResult(success);
    }
}
