package app.home.callback;

import android.media.MediaPlayer;

import com.dallevia.fyj.e1k.fragment.home.HomeFragment;

/**
 * Marks the player ready once the idiom's sound is prepared, so the voice button can play it.
 */
public class HomePreparedListener implements MediaPlayer.OnPreparedListener {
    public final HomeFragment fragment;

    public HomePreparedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        fragment.playReady = true;
    }
}
