package app.task.idiom;

import com.dallevia.fyj.e1k.bean.idiom.BasicDataBean;
import com.dallevia.fyj.e1k.bean.idiom.DetailDataBean;

/**
 * An idiom's data, on the main thread; both null when it could not be had.
 */
public interface IdiomDetailCallback {
    void onResult(BasicDataBean basicData, DetailDataBean detailData);
}
