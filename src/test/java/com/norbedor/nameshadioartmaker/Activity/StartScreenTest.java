/*
 * Robolectric tests of the start screen and the saved-creations pages. Names are typed on the
 * start screen and checked against the editor it opens, and a blank name is checked to stay put.
 * savedPicture writes solid-colour JPEGs into the NameArt/MyCreation folder under external
 * storage. The list page shows those files, and the view page opens a file from the path the list
 * passes in its intent.
 */
package com.norbedor.nameshadioartmaker.Activity;

import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.openEditor;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.norbedor.nameshadioartmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * Writes a 40 by 30 picture of one colour as a JPEG at quality 100 under NameArt/MyCreation,
     * creating the folder when needed, and returns the file.
     */
    static File savedPicture(String name, int color) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory() + "/NameArt/MyCreation/");
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    @Test
    public void nameOpensEditorWithNameSticker() {
        main_name_art_activity editor = openEditor("Meera");
        assertEquals("Meera", editor.getIntent().getStringExtra("name"));
        // The start screen records the typed name as the first entry of previousData.
        assertEquals("Meera", first_name_Art_Activity.previousData.get(0));
        assertEquals(1, editor.frame.getChildCount());
        Bitmap plain = main_name_art_activity.textAsBitmap("Meera", 100, Color.WHITE, android.graphics.Typeface.SANS_SERIF);
        // Equal widths show that the first sticker is the plain white sans serif name.
        assertEquals(plain.getWidth(), editor.mCurrentView.getmBitmap().getWidth());
    }

    @Test
    public void emptyNameStaysAndSaysWhy() {
        first_name_Art_Activity start = Robolectric.setupActivity(first_name_Art_Activity.class);
        ((EditText) start.findViewById(R.id.edt_name)).setText("  ");
        start.findViewById(R.id.btn_start).performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(start.isFinishing());
        assertEquals(start.getString(R.string.empty_name), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCreationButtonOpensList() {
        first_name_Art_Activity start = Robolectric.setupActivity(first_name_Art_Activity.class);
        start.findViewById(R.id.btn_my_creation).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MyCreationListPageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void listShowsSavedJpegsNewestFirstAndTapOpensViewPage() throws Exception {
        File older = savedPicture("1000.jpg", Color.RED);
        savedPicture("2000.jpg", Color.BLUE);
        // The text file must not appear, so the count of 2 covers only the JPEGs.
        new File(older.getParent(), "notes.txt").createNewFile();
        MyCreationListPageActivity list = Robolectric.buildActivity(MyCreationListPageActivity.class).setup().visible().get();
        GridView grid = list.findViewById(R.id.grid_creation);
        assertEquals(2, grid.getAdapter().getCount());
        // The grid lays out its children later, so the test waits for both before tapping.
        settleUntil(() -> grid.getChildCount() == 2);
        grid.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MyCreationViewPageActivity.class.getName(), next.getComponent().getClassName());
        // Position 1 must be 1000.jpg, and its absolute path travels in the "path" extra.
        assertEquals(older.getAbsolutePath(), next.getStringExtra("path"));
    }

    @Test
    public void viewPageShowsPictureAtPath() throws Exception {
        File picture = savedPicture("3000.jpg", Color.RED);
        Intent intent = new Intent().putExtra("path", picture.getAbsolutePath());
        MyCreationViewPageActivity view = Robolectric.buildActivity(MyCreationViewPageActivity.class, intent).setup().visible().get();
        ImageView image = view.findViewById(R.id.img_creation);
        settleUntil(() -> image.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int center = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // The limits leave room for JPEG loss: the centre must still be clearly red.
        assertTrue(Color.red(center) > 200 && Color.blue(center) < 60);
    }
}
