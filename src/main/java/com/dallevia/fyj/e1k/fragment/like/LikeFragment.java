package com.dallevia.fyj.e1k.fragment.like;

/**
 * The liked characters and words tab, as NewWordFragment names it: only its listener is used.
 */
public class LikeFragment {
    /** Told after a delete whether any liked characters or words remain. */
    public interface Listener {
        void onChanged(boolean hasWords);
    }
}
