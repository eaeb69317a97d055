/*
 * Checks the contact and notice screens under Robolectric. Each must show its title, and the
 * contact screen also its app name and mail label. Tapping the back image must leave the activity
 * finishing.
 */
package com.dallevia.fyj.e1k.activity.about_we;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dallevia.fyj.e1k.AppTestCase;
import com.dallevia.fyj.e1k.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ContactAndNoticePagesTest extends AppTestCase {
    @Test
    public void contactPageShowsItsTitleAndTextsAndBackClosesIt() {
        CallWeActivity activity = Robolectric.setupActivity(CallWeActivity.class);
        assertEquals("联系我们", ((TextView) activity.findViewById(R.id.tv_set_title)).getText().toString());
        assertEquals("小学生汉语字典", activity.tv_copyright.getText().toString());
        assertEquals("客服邮箱", ((TextView) activity.findViewById(R.id.Emil_title)).getText().toString());
        tap(activity.findViewById(R.id.img_set_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noticePageShowsItsTitleAndBackClosesIt() {
        AttentionActivity activity = Robolectric.setupActivity(AttentionActivity.class);
        assertEquals("公告提醒", ((TextView) activity.findViewById(R.id.tv_set_title)).getText().toString());
        // The back image has the same id on both screens, and one tap must finish either activity.
        tap(activity.findViewById(R.id.img_set_back));
        assertTrue(activity.isFinishing());
    }
}
