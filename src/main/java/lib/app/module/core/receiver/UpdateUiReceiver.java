package lib.app.module.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dallevia.fyj.e1k.app.App;

/**
 * Refreshes the red point when the app is told that its settings changed.
 */
public class UpdateUiReceiver extends BroadcastReceiver {
    public final View redPoint;

    public UpdateUiReceiver(View redPoint) {
        this.redPoint = redPoint;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        App.updateRedPoint(redPoint);
    }
}
