package lib.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevia.fyj.e1k.app.App;

/**
 * The app's own preference store.
 */
public final class SpUtil {
    public final SharedPreferences sp;

    private SpUtil(Context context) {
        sp = context.getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    /** The store of the running application; the wrapper holds nothing else, so each call makes one. */
    public static SpUtil getInstance() {
        return new SpUtil(App.getInstance());
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
