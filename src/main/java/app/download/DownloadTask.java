package app.download;

/**
 * A download task with its settings.
 */
public class DownloadTask extends DownloadTaskInfo {
}
