/*
 * Checks that ProgressNotifier carries progress from a worker thread over to the main looper,
 * where notifyProgress runs exactly once with the same values.
 */
package app.download;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallevia.fyj.e1k.AppTestCase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ProgressNotifierTest extends AppTestCase {
    @Test
    public void progressFromAWorkerArrivesOnceOnTheMainLooper() throws Exception {
        List<Integer[]> onMain = new ArrayList<>();
        ProgressNotifier notifier = new ProgressNotifier() {
            @Override
            public void notifyProgress(Integer... values) {
                // Records only calls made on the main looper, so the worker's own call is not
                // counted.
                if (Looper.myLooper() == getMainLooper()) {
                    onMain.add(values);
                }
                super.notifyProgress(values);
            }
        };
        Thread worker = new Thread(() -> notifier.notifyProgress(3, 10));
        worker.start();
        worker.join();
        // Idling a second time lets anything the main-thread call posts again run as well, so a
        // second delivery would show up in the count.
        shadowOf(getMainLooper()).idle();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, onMain.size());
        assertArrayEquals(new Integer[]{3, 10}, onMain.get(0));
    }
}
