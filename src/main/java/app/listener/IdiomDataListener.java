package app.listener;

import java.util.List;

/**
 * Told the idioms that hold a word, on the main thread; an empty list when there are none.
 */
public interface IdiomDataListener {
    void showIdioms(List<String> idioms);
}
