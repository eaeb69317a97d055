package app.listener;

import java.util.List;

/**
 * Told the learn titles, on the main thread; null when they could not be had.
 */
public interface LearnDataListener {
    default void showTitles(List<String> titles) {
    }
}
