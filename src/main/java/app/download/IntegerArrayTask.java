/*
 * Runnable holding an Integer array; run() passes it to the notifier's notifyProgress, and
 * ProgressNotifier posts these tasks to its main-thread handler.
 */
package app.download;

public class IntegerArrayTask implements Runnable {
    public final ProgressNotifier notifier;
    public final Integer[] values;

    public IntegerArrayTask(ProgressNotifier notifier, Integer[] values) {
        this.notifier = notifier;
        this.values = values;
    }

    @Override
    public void run() {
        notifier.notifyProgress(values);
    }

}
