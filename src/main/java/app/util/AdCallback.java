package app.util;

/**
 * What a rewarded ad reports: whether it was watched to the end, then that it closed.
 */
public interface AdCallback {
    void onAdWatched(boolean watched);

    void dismissDialog();
}
