package app.home.callback;

import android.media.MediaPlayer;

import com.dallevia.fyj.e1k.fragment.home.HomeFragment;

/**
 * onPrepared does nothing, and the fragment argument is not kept.
 */
public class HomePreparedListener implements MediaPlayer.OnPreparedListener {
    public HomePreparedListener(HomeFragment fragment) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }
}
