package app.task.idiom;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.dallevia.fyj.e1k.bean.idiom.BasicDataBean;
import com.dallevia.fyj.e1k.bean.idiom.DetailDataBean;
import com.dallevia.fyj.e1k.util.http.NetApi;

/**
 * Loads an idiom from the content server on the thread that runs it, and answers on the main
 * thread, unless the screen has been closed by then.
 */
public class IdiomDetailLoader implements Runnable {
    private final String idiom;
    private final BFYBaseActivity activity;
    private final IdiomDetailCallback callback;

    public IdiomDetailLoader(String idiom, BFYBaseActivity activity, IdiomDetailCallback callback) {
        this.idiom = idiom;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        Result result = NetApi.get(activity, Result.class, "idiom", "idiom", idiom);
        NetApi.answer(activity, () -> callback.onResult(result == null ? null : result.basic, result == null ? null : result.detail));
    }

    private static class Result {
        BasicDataBean basic;
        DetailDataBean detail;
    }
}
