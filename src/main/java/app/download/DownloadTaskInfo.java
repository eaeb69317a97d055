/*
 * Mutable, serializable set of per-download settings covering notifications, retries, caching,
 * request headers, a size cap and timeouts, with defaults set in the field initializers. The class
 * is abstract, so settings live in a subclass instance. copyTo writes this instance's settings
 * onto another instance, and getTag reads the tag with null turned into an empty string.
 */
package app.download;

import androidx.annotation.DrawableRes;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 下载任务的参数配置
 */
@SuppressWarnings("WeakerAccess")
public abstract class DownloadTaskInfo implements Serializable, Cloneable {

    //是否静默下载。默认否
    public boolean silentMode = false;

    //是否显示通知栏
    public boolean showNotification = true;
    //状态栏icon
    public @DrawableRes
    int notifyIconRes = android.R.drawable.stat_sys_download;
    //下载完成时状态栏icon
    public @DrawableRes
    int notifyDoneIconRes = android.R.drawable.stat_sys_download_done;

    //是否自动重试
    public boolean autoRetry = true;

    //文件路径是否带缓存
    public boolean useCache = true;

    //文件名称
    public String fileName;

    //远程地址
    public String url;

    //文件大小
    public long contentLength;

    //自定义UserAgent
    public String userAgent;

    // 请求头Cookie
    public String cookie = "";

    //自定义头部
    public HashMap<String, String> headers;

    //强制重新下载文件
    public boolean forceRedownload = false;

    /**
     * 文件大小上限
     */
    public long maxBytes = Long.MAX_VALUE;

    /**
     * 链接超时。默认10s
     */
    public long connectTimeout = 10 * 1000;
    /**
     * 读超时。默认10分钟
     */
    public long readTimeout = 10 * 60 * 1000;

    /**
     * 控制log打印。
     */
    public boolean verbose = false;

    /**
     * 备注标记
     */
    public String tag = "";

    /**
     * 认证token
     */
    public String authToken = "";

    public int retryCount = 3;

    /**
     * Defaults to false, being a boolean field with no initializer.
     */
    public boolean resumable;

    /**
     * 拷贝配置
     */
    public DownloadTaskInfo copyTo(DownloadTaskInfo taskInfo) {
        // Writes onto the given target and returns that same object, so calls can be chained; a
        // null target throws NullPointerException here. Strings are shared by reference rather
        // than duplicated.
        taskInfo.silentMode = this.silentMode;
        taskInfo.showNotification = this.showNotification;
        taskInfo.notifyIconRes = this.notifyIconRes;
        taskInfo.notifyDoneIconRes = this.notifyDoneIconRes;
        taskInfo.autoRetry = this.autoRetry;
        taskInfo.useCache = this.useCache;
        taskInfo.fileName = this.fileName;
        taskInfo.url = this.url;
        taskInfo.contentLength = this.contentLength;
        taskInfo.userAgent = this.userAgent;
        taskInfo.cookie = this.cookie;
        // headers gets a shallow HashMap clone, so later puts on either map do not show up in the
        // other, while keys and values stay the same String objects.
        if (this.headers != null) {
            try {
                taskInfo.headers = (HashMap<String, String>) this.headers.clone();
            } catch (Throwable e) {
                // When cloning fails the error is only printed, and the target keeps whatever
                // headers it had before.
                e.printStackTrace();
            }
        } else {
            taskInfo.headers = null;
        }
        taskInfo.forceRedownload = this.forceRedownload;
        taskInfo.maxBytes = this.maxBytes;
        taskInfo.connectTimeout = this.connectTimeout;
        taskInfo.readTimeout = this.readTimeout;
        taskInfo.verbose = this.verbose;
        taskInfo.tag = this.tag;
        taskInfo.authToken = this.authToken;
        taskInfo.resumable = this.resumable;
        return taskInfo;
    }

    /**
     * 获取tag
     *
     * @return tag
     */
    public String getTag() {
        // A null tag reads as an empty string, so callers can concatenate or compare it without a
        // null check.
        return tag == null ? "" : tag;
    }
}
