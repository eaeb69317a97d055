package app.listener;

import java.util.List;

/**
 * Told a word's example sentences, on the main thread.
 */
public interface ExampleDataListener {
    void showExamples(List<String> examples);
}
