/*
 * Reacts to the edition and grade popup for CenterFragment by writing the fragment's fields
 * directly. A pick closes the popup and reloads the detail only when the grade differs. A repeated
 * pick or a back press just unchecks the title.
 */
package com.dallevia.fyj.e1k.fragment.home;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import app.popup.VersionPopup;

/**
 * CenterFragment's listener on its edition and grade popup. The popup reads its fragment
 * field when it closes.
 */
public class CenterFragmentCallback implements VersionPopup.VersionCallback {
    public final CenterFragment fragment;

    public CenterFragmentCallback(CenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVersionClick(int index) {
        // The title ignores taps for one second after a pick, until the posted runnable turns it
        // back on.
        fragment.title_text.setEnabled(false);
        fragment.title_text.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.title_text.setEnabled(true);
            }
        }, 1000);
        fragment.screenPopup.dismiss();
        // Picking the grade already shown causes no reload and no preference write.
        if (index != fragment.gradeIndex) {
            fragment.gradeIndex = index;
            // The index is stored under "grade" before loadDetail runs.
            PreferenceUtil.put("grade", fragment.gradeIndex);
            fragment.needLoading = false;
            fragment.loadDetail();
        } else {
            fragment.title_text.setChecked(false);
        }
    }

    @Override
    public void onBackClick() {
        fragment.title_text.setChecked(false);
    }
}
