/*
 * Plain int constants named for download messages and states. As static final primitives, their
 * values are copied into each class that reads them, so changing one takes effect only once those
 * readers are rebuilt.
 */
package app.download;

public final class DownloadStringIds {

	public static final int download_file_download = 2131689561;
	public static final int download_paused = 2131689562;
	public static final int download_download_fail = 2131689560;
	public static final int download_tips = 2131689563;
	public static final int download_trickter = 2131689564;

	public static final int download_click_open = 2131689556;
	public static final int download_coming_soon_download = 2131689557;
	public static final int download_current_downloaded_length = 2131689558;
	public static final int download_current_downloading_progress = 2131689559;
}
