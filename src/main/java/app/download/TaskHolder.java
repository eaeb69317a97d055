/*
 * Holds a single DownloadTask in a mutable public field.
 */
package app.download;

public class TaskHolder<T extends DownloadTask> {

	public DownloadTask task;
}
