/*
 * Unchecked exception for download failures, carrying msg as its message.
 */
package app.download;

/**
 * 下载异常
 *
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class DownloadException extends RuntimeException{
    public DownloadException(int code, String msg) {
        super(msg);
    }
}
