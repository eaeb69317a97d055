/*
 * Implements HomeCallbackHost.HomeCallback with no members of its own and ignores the fragment it
 * receives.
 */
package app.home.callback;

import com.dallevia.fyj.e1k.fragment.home.HomeFragment;

import app.adapter.home.HomeCallbackHost;

public class HomeCallbackStub implements HomeCallbackHost.HomeCallback {
    public HomeCallbackStub(HomeFragment fragment) {
    }
}
