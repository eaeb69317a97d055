package app.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.realm.Realm;

/**
 * Base of every screen: sets the layout, binds its views, opens the store and calls initView.
 */
public abstract class BaseActivity extends BFYBaseActivity {
    private static long lastClickTime;

    public Realm realm;

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    /** Runs before the activity is created, while the layout inflater can still be set up. */
    public void onPrepareCreate() {
    }

    /** Runs once the screen is set up, for the dialogs it shows at once. */
    public void initAnylayerShow() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        onPrepareCreate();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        initView(savedInstanceState);
        initAnylayerShow();
    }

    public void addClickListeners(int[] ids, View.OnClickListener listener) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    /** True for a tap that comes within half a second of the one before, which is then dropped. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        realm.close();
        super.onDestroy();
    }
}
