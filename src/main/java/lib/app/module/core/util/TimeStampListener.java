package lib.app.module.core.util;

/**
 * Told when the server time request has ended.
 */
public interface TimeStampListener {
    void onResult(boolean ok);
}
