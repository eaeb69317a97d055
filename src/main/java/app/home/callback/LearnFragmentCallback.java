/*
 * Holds the given LearnFragment and adds no methods beyond what LearnDataListener itself supplies.
 */
package app.home.callback;

import com.dallevia.fyj.e1k.fragment.home.LearnFragment;

import app.listener.LearnDataListener;

public class LearnFragmentCallback implements LearnDataListener {
    public final LearnFragment fragment;
    public LearnFragmentCallback(LearnFragment fragment) {
        this.fragment = fragment;
    }
}
