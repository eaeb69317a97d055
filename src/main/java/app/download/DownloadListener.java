/*
 * Listener interface for downloads; it declares no methods itself.
 */
package app.download;

public interface DownloadListener {
}
