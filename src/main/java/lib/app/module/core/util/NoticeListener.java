package lib.app.module.core.util;

/**
 * The user's answer to the privacy notice.
 */
public interface NoticeListener {
    void onAgree();

    void onRefuse();
}
