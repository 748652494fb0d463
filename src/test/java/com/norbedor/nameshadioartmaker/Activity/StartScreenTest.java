package com.norbedor.nameshadioartmaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.norbedor.nameshadioartmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void nameOpensEditor() {
        first_name_Art_Activity start = Robolectric.setupActivity(first_name_Art_Activity.class);
        ((EditText) start.findViewById(R.id.edt_name)).setText("Meera");
        start.findViewById(R.id.btn_start).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(main_name_art_activity.class.getName(), next.getComponent().getClassName());
        assertEquals("Meera", next.getStringExtra("name"));
        assertTrue(start.isFinishing());
        main_name_art_activity editor = Robolectric.buildActivity(main_name_art_activity.class, next).setup().get();
        assertEquals(1, editor.frame.getChildCount());
        assertNotNull(editor.mCurrentView.getmBitmap());
    }
}
