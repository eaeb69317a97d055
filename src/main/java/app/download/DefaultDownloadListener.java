/*
 * Empty DownloadListener implementation that adds no members of its own.
 */
package app.download;

public class DefaultDownloadListener implements DownloadListener {
}
