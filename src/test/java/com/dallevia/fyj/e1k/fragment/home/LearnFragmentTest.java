/*
 * Opens the learn tab through FragmentHostActivity with page=learn. With no content server, the
 * load fails and an error dialog shows whose refresh button retries. errorDialog waits for a
 * dialog holding that refresh view, then lets 200 ms pass before requiring it to be showing. After
 * the retry, sikuTypes holds four entries and no dialog is left open.
 */
package com.dallevia.fyj.e1k.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.dallevia.fyj.e1k.AppTestCase;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.main.FragmentHostActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LearnFragmentTest extends AppTestCase {
    private LearnFragment open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class).putExtra("page", "learn");
        return (LearnFragment) Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.fl_host_content);
    }

    /** The error dialog, once it shows. */
    private static Dialog errorDialog() throws InterruptedException {
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_err_web_refresh) != null);
        idleFor(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void withTheServerDownTheErrorDialogShowsAndItsRetryLoads() throws Exception {
        LearnFragment fragment = open();
        Dialog error = errorDialog();
        // sikuTypes stays null until a load succeeds.
        assertNull(fragment.sikuTypes);
        startContentServer();
        tap(error.findViewById(R.id.tv_err_web_refresh));
        waitUntil(() -> fragment.sikuTypes != null);
        idleFor(200);
        assertEquals(4, fragment.sikuTypes.size());
        assertFalse(error.isShowing());
        // The latest dialog must also be closed, so nothing shown during the retry is left open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
