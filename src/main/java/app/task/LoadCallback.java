package app.task;

import com.dallevia.fyj.e1k.bean.SikuTypeBean;

import java.util.List;

/**
 * The learn types, on the main thread; null when they could not be had.
 */
public interface LoadCallback {
    void onLoaded(List<SikuTypeBean> sikuTypeList);
}
