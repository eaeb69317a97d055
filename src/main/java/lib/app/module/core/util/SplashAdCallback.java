package lib.app.module.core.util;

import com.bfy.adlibrary.BFYAdMethod;

/**
 * Goes on once the splash ad has ended, closed or failed.
 */
public class SplashAdCallback implements BFYAdMethod.SplashAdListener {
    public final Runnable next;

    public SplashAdCallback(Runnable next) {
        this.next = next;
    }

    @Override
    public void onSplashAdEnd() {
        next.run();
    }
}
