package lib.support.core.common;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the maker's billing service (a purchase service, not rebuilt). A purchase is
 * answered unpaid, always: the listener is not told of a payment. Only test code sets paid.
 */
public final class PayHelper {
    static boolean paid;

    private PayHelper() {
    }

    /** Starts the purchase of the product; the listener hears of a paid purchase on the main thread. */
    public static void initPay(Application app, Activity activity, String appId, String appSecret, String productId,
                               String title, String price, boolean showDialog, PayListener listener) {
        if (paid) {
            new Handler(Looper.getMainLooper()).post(listener::onPaySuccess);
        }
    }
}
