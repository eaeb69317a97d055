package app.download;

/**
 * A downloader, and what listens to it.
 */
public interface Downloader {
    interface Listener {
    }
}
