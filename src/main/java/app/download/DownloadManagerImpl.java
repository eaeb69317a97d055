/*
 * Downloader implementation that keeps the Context given at construction, plus an empty nested
 * Downloader.Listener.
 */
package app.download;

import android.content.Context;

public class DownloadManagerImpl implements Downloader {

    public Context context;

    public DownloadManagerImpl(Context context) {
        this.context = context;
    }

    public static class Listener implements Downloader.Listener {
    }
}
