package com.dallevia.fyj.e1k.fragment.home;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import app.popup.VersionPopup;

/**
 * CenterFragment's listener on its edition and grade popup. The popup reads the fragment from
 * this$0 when it closes.
 */
public class CenterFragmentCallback implements VersionPopup.VersionCallback {
    public final CenterFragment this$0;

    public CenterFragmentCallback(CenterFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onVersionClick(int index) {
        // Taps on the title are ignored for 1000 ms after a pick.
        this$0.title_text.setEnabled(false);
        this$0.title_text.postDelayed(new Runnable() {
            @Override
            public void run() {
                this$0.title_text.setEnabled(true);
            }
        }, 1000);
        this$0.screenPopup.dismiss();
        // Only a different grade is saved and reloaded; picking the current one
        // just unchecks the title. Clearing needLoading makes this reload skip the
        // loading dialog.
        if (index != this$0.gradeIndex) {
            this$0.gradeIndex = index;
            PreferenceUtil.put("grade", this$0.gradeIndex);
            this$0.needLoading = false;
            this$0.loadDetail();
        } else {
            this$0.title_text.setChecked(false);
        }
    }

    @Override
    public void onBackClick() {
        this$0.title_text.setChecked(false);
    }
}
