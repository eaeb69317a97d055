/*
 * Marks playback finished by setting the fragment's playReady back to true, so the home voice
 * button can start the sound again.
 */
package app.home.callback;

import android.media.MediaPlayer;

import com.dallevia.fyj.e1k.fragment.home.HomeFragment;

public class HomeMediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final HomeFragment fragment;

    public HomeMediaCompletionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        fragment.playReady = true;
    }
}
