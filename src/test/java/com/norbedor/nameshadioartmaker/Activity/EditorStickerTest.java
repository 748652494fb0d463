/*
 * Robolectric tests for texts added to the picture, for touching, dragging, retyping and deleting
 * stickers, and for export and the back paths. width reproduces the bitmap that the start screen
 * makes for a name, so tests can find the edge of a centred text sticker. submitText fills and
 * submits the add-text dialog. tap and drag send timed touch sequences to the frame, and
 * tapDeleteHandle aims at the top-left corner of a centred sticker. The tests rely on stickers
 * starting centred in the frame and on first_name_Art_Activity.previousData holding the texts in
 * order.
 */
package com.norbedor.nameshadioartmaker.Activity;

import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.current;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.openEditor;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.settle;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.slide;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.strongest;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.tapEntry;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.textColor;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;

import com.norbedor.nameshadioartmaker.CustomSticker.NAGYRHAGA_StickerView;
import com.norbedor.nameshadioartmaker.ModelClass.RecyclerModelClass;
import com.norbedor.nameshadioartmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Added texts, handling stickers on the picture, saving and going back.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorStickerTest {

    static int width(String text) {
        // The size, colour and typeface are the same as in the start screen's call, so for one
        // text the result equals the name sticker's bitmap width.
        return main_name_art_activity.textAsBitmap(text, 100, Color.WHITE, Typeface.SANS_SERIF).getWidth();
    }

    static void submitText(main_name_art_activity editor, String text) {
        editor.txt_Add_text.performClick();
        // The click has just opened the add-text dialog, so the latest dialog is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_name_holder)).setText(text);
        dialog.findViewById(R.id.btn_submit).performClick();
        // settle runs work the submit posted, so the new sticker exists before the next step.
        settle();
    }

    /**
     * Taps the picture at a point; two taps in a row are a double tap.
     */
    static void tap(main_name_art_activity editor, float x, float y) {
        // The up follows the down after 20 ms. Unless the clock moves far between two calls, a
        // second tap's down falls within the double-tap timeout of the first, which the sticker
        // view reads as a double tap.
        long now = android.os.SystemClock.uptimeMillis();
        touch(editor.frame, MotionEvent.ACTION_DOWN, x, y, now);
        touch(editor.frame, MotionEvent.ACTION_UP, x, y, now + 20);
    }

    /**
     * Where the delete handle of a sticker centred on the picture is, moved by (dx, dy).
     */
    static void tapDeleteHandle(main_name_art_activity editor, Bitmap sticker, float dx, float dy) {
        // This is the sticker's top-left corner in frame coordinates, where the handle is centred
        // while the sticker is not scaled down. For example, a 1080 x 1500 frame and a 400 x 150
        // sticker give (340, 675), before the shift by (dx, dy).
        tap(editor, (editor.frame.getWidth() - sticker.getWidth()) / 2f + dx, (editor.frame.getHeight() - sticker.getHeight()) / 2f + dy);
        settle();
    }

    @Test
    public void addTextMakesUpperCaseStickerThatStyleTabsWorkOn() {
        main_name_art_activity editor = openEditor("Meera");
        editor.txt_Add_text.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals(1, editor.frame.getChildCount());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ic_close).performClick();
        assertFalse(dialog.isShowing());

        submitText(editor, "hello");
        submitText(editor, "world");
        assertEquals(3, editor.frame.getChildCount());
        // Index 2 follows the name at 0 and HELLO at 1, and the text was upper-cased before it was
        // stored.
        assertEquals("WORLD", first_name_Art_Activity.previousData.get(2));
        // The width matches WORLD's bitmap, not world's, so the sticker was drawn from the
        // upper-cased text.
        assertEquals(width("WORLD"), current(editor).getmBitmap().getWidth());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        editor.txt_color.performClick();
        tapEntry(editor.color_Recycle, 3, R.id.img);
        assertEquals(width("WORLD"), current(editor).getmBitmap().getWidth());
        // Colour entry 3 changes the text's strongest channel to 2, yet the width and the child
        // count stay the same, so the sticker was redrawn in place.
        assertEquals(2, strongest(textColor(current(editor).getmBitmap())));
        assertEquals(3, editor.frame.getChildCount());
    }

    /**
     * Touches a sticker at a point of the picture and drags it by (dx, dy).
     */
    static void drag(main_name_art_activity editor, float x, float y, float dx, float dy) {
        long now = android.os.SystemClock.uptimeMillis();
        // A single move makes the sticker's offset change by exactly (dx, dy), so later taps can
        // aim at its new place.
        touch(editor.frame, MotionEvent.ACTION_DOWN, x, y, now);
        touch(editor.frame, MotionEvent.ACTION_MOVE, x + dx, y + dy, now + 20);
        touch(editor.frame, MotionEvent.ACTION_UP, x + dx, y + dy, now + 40);
        settle();
    }

    @Test
    public void eachTextStickerIsRedrawnWithItsOwnEffectColourAndRotation() {
        // The name is wider than KAI, so its left end belongs to the name alone. Each step then
        // checks that redrawing one text does not take the colour, gap or rotation of another.
        main_name_art_activity editor = openEditor("Meera Devi");
        submitText(editor, "kai");
        float centerX = editor.frame.getWidth() / 2f, centerY = editor.frame.getHeight() / 2f;
        editor.txt_color.performClick();
        tapEntry(editor.color_Recycle, 1, R.id.img);

        // The name, wider than KAI, has no effect of its own: a font draws it white.
        tap(editor, centerX - width("Meera Devi") / 2f + 40, centerY);
        settle();
        editor.txt_fonts.performClick();
        tapEntry(editor.fonts_recycler, 0, R.id.txt_fonts);
        assertEquals(Color.WHITE, textColor(current(editor).getmBitmap()));

        // Name blue, then dragged off KAI; a gap on red KAI keeps it red.
        editor.txt_color.performClick();
        tapEntry(editor.color_Recycle, 3, R.id.img);
        // The name's current bitmap width is read after the recolour, so the tap point follows
        // what is drawn now.
        float nameEnd = centerX - current(editor).getmBitmap().getWidth() / 2f + 40;
        // The name is moved 250 px down, which leaves KAI alone at the centre for the next tap.
        drag(editor, nameEnd, centerY, 0, 250);
        tap(editor, centerX, centerY);
        settle();
        // The gap bar redraws only the selected KAI. It keeps KAI's width and its strongest
        // channel at 0, as set by the colour entry tapped earlier.
        editor.shadow_gap.setProgress(60);
        settle();
        assertEquals(width("KAI"), current(editor).getmBitmap().getWidth());
        assertEquals(0, strongest(textColor(current(editor).getmBitmap())));

        // The name turned about Y, KAI about X: a redraw of KAI keeps it unturned about Y.
        tap(editor, nameEnd, centerY + 250);
        settle();
        editor.txt_3d.performClick();
        slide(editor.seek_rotateY, 60);
        tap(editor, centerX, centerY);
        settle();
        // slide returns the value that KAI's X rotation must show afterwards.
        int x = slide(editor.seek_rotateX, 30);
        editor.txt_color.performClick();
        tapEntry(editor.color_Recycle, 2, R.id.img);
        assertEquals(width("KAI"), current(editor).getmBitmap().getWidth());
        assertEquals(x, current(editor).getRotationX(), 0.001f);
        // Recolouring KAI keeps its own X rotation and takes none of the name's Y rotation.
        assertEquals(0, current(editor).getRotationY(), 0.001f);
    }

    @Test
    public void touchSelectsDoubleTapRetypesDragMovesAndDeleteHandleRemoves() {
        main_name_art_activity editor = openEditor("Meera");
        // The name view is captured before the text is added, so later checks can tell the same
        // view apart from a new one.
        NAGYRHAGA_StickerView name = current(editor);
        submitText(editor, "hi");
        float centerX = editor.frame.getWidth() / 2f, centerY = editor.frame.getHeight() / 2f;

        // "Meera" is wider than "HI" above it: its left end is the name's alone.
        float nameEnd = centerX - width("Meera") / 2f + 40;
        // One tap selects the name and raises it, so it moves to index 1 both in mViews and among
        // the frame's children.
        tap(editor, nameEnd, centerY);
        assertSame(name, current(editor));
        assertSame(name, editor.mViews.get(1));
        assertSame(name, editor.frame.getChildAt(1));

        // A second tap at the same place comes within the double-tap timeout and opens the retype
        // dialog.
        tap(editor, nameEnd, centerY);
        Dialog retype = ShadowDialog.getLatestDialog();
        ((EditText) retype.findViewById(R.id.edt_name_holder)).setText("Mo");
        retype.findViewById(R.id.btn_submit).performClick();
        settle();
        // Retyping replaces the name in place. There are still two children, and previousData
        // keeps "Mo" as typed at index 0 with HI at index 1.
        assertEquals(2, editor.frame.getChildCount());
        assertEquals(width("Mo"), current(editor).getmBitmap().getWidth());
        assertEquals("Mo", first_name_Art_Activity.previousData.get(0));
        assertEquals("HI", first_name_Art_Activity.previousData.get(1));

        Bitmap mo = current(editor).getmBitmap();
        // Mo is on top and centred, so the drag from the centre moves it. The handle is then
        // sought at the same (50, 200) offset.
        drag(editor, centerX, centerY, 50, 200);
        tapDeleteHandle(editor, mo, 50, 200);
        // After Mo is deleted, HI is the only child and previousData starts with HI, so the
        // removed entry's place was closed up.
        assertEquals(1, editor.frame.getChildCount());
        assertEquals(width("HI"), ((NAGYRHAGA_StickerView) editor.frame.getChildAt(0)).getmBitmap().getWidth());
        assertEquals("HI", first_name_Art_Activity.previousData.get(0));
    }

    @Test
    public void deletingTextOrAssetStickerLeavesNameStylable() {
        main_name_art_activity editor = openEditor("Meera");
        submitText(editor, "hi");
        editor.txt_color.performClick();
        tapEntry(editor.color_Recycle, 1, R.id.img);
        tapDeleteHandle(editor, current(editor).getmBitmap(), 0, 0);
        editor.txt_sticker.performClick();
        settle();
        tapEntry(RecyclerModelClass.recyclerView, 0, R.id.stickerMainImage);
        assertEquals(2, editor.frame.getChildCount());
        tapDeleteHandle(editor, current(editor).getmBitmap(), 0, 0);
        assertEquals(1, editor.frame.getChildCount());

        float centerX = editor.frame.getWidth() / 2f, centerY = editor.frame.getHeight() / 2f;
        // Only the name is left on the picture, so a tap 20 px above the centre selects it.
        tap(editor, centerX, centerY - 20);
        editor.txt_color.performClick();
        tapEntry(editor.color_Recycle, 2, R.id.img);
        assertEquals(1, editor.frame.getChildCount());
        assertEquals(width("Meera"), current(editor).getmBitmap().getWidth());
        assertEquals(1, strongest(textColor(current(editor).getmBitmap())));
        // A text added after red HI was deleted has none of HI's colour.
        submitText(editor, "yo");
        editor.txt_fonts.performClick();
        tapEntry(editor.fonts_recycler, 0, R.id.txt_fonts);
        // The new text under a font is drawn white, so it kept no colour from the deleted red HI.
        assertEquals(Color.WHITE, textColor(current(editor).getmBitmap()));
    }

    @Test
    public void exportWritesJpegAndOpensViewPage() throws Exception {
        main_name_art_activity editor = openEditor("Meera");
        editor.txt_save.performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) save.findViewById(R.id.img_main)).getDrawable());
        save.findViewById(R.id.btn_watermark).performClick();
        assertEquals("Wait You Have To Watch 30 Sec Ads", ShadowToast.getTextOfLatestToast());
        assertFalse(save.isShowing());

        // A file where the folder should be: the JPEG cannot be written, and the editor stays.
        File folder = new File(Environment.getExternalStorageDirectory() + "/NameArt/MyCreation/");
        // Creates the parent folders and puts a plain file at the folder's path. The assert stops
        // the test if this setup fails.
        assertTrue(folder.getParentFile().mkdirs() && folder.createNewFile());
        editor.txt_save.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_export).performClick();
        // Advances the main looper by three seconds so that delayed export work and its result are
        // all run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
        assertFalse(editor.mProgressDialog.isShowing());
        // A failed export starts nothing, keeps the editor and its progress dialog closed, and
        // tells the user with a toast.
        assertEquals("The picture could not be saved", ShadowToast.getTextOfLatestToast());
        // The file is deleted so the next export can create the folder.
        assertTrue(folder.delete());

        editor.txt_save.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_export).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        File[] saved = folder.listFiles();
        // Exactly one file is written, and it is a JPEG.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The JPEG is as wide as the sticker view, the area that is exported.
        assertEquals(editor.stickerView.getWidth(), picture.getWidth());
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(MyCreationViewPageActivity.class.getName(), next.getComponent().getClassName());
        // The view page gets the absolute path of the file just written, and the editor finishes.
        assertEquals(saved[0].getAbsolutePath(), next.getStringExtra("path"));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backDialogKeepsEditingOrDiscardsToStartScreen() {
        main_name_art_activity editor = openEditor("Meera");
        editor.txt_back.performClick();
        Dialog back = ShadowDialog.getLatestDialog();
        back.findViewById(R.id.btn_keep).performClick();
        assertFalse(back.isShowing());
        editor.txt_color.performClick();
        tapEntry(editor.color_Recycle, 1, R.id.img);
        assertEquals(0, strongest(textColor(current(editor).getmBitmap())));

        editor.txt_back.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ic_close).performClick();
        assertFalse(editor.isFinishing());
        editor.txt_back.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_discard).performClick();
        assertEquals(first_name_Art_Activity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void systemBackReturnsToStartScreen() {
        // System back does the same as discard: it starts the start screen and finishes the
        // editor, without a dialog.
        main_name_art_activity editor = openEditor("Meera");
        editor.onBackPressed();
        assertEquals(first_name_Art_Activity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}
