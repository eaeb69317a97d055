package app.dict.core.ui.data;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.dallevia.fyj.e1k.bean.BasicWordDataBean;
import com.dallevia.fyj.e1k.bean.DetailWordDataBean;
import com.dallevia.fyj.e1k.util.http.NetApi;

/**
 * Loads a character or word from the content server on the thread that runs it, and answers on
 * the main thread, unless the screen has been closed by then.
 */
public class WordDataLoader implements Runnable {
    /** A character's or word's data; both null when it could not be had. */
    public interface Callback {
        void onResult(BasicWordDataBean basicData, DetailWordDataBean detailData);
    }

    private final String word;
    private final BFYBaseActivity activity;
    private final Callback callback;

    public WordDataLoader(String word, BFYBaseActivity activity, Callback callback) {
        this.word = word;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        Result result = NetApi.get(activity, Result.class, "word", "word", word);
        NetApi.answer(activity, () -> callback.onResult(result == null ? null : result.basic, result == null ? null : result.detail));
    }

    private static class Result {
        BasicWordDataBean basic;
        DetailWordDataBean detail;
    }
}
