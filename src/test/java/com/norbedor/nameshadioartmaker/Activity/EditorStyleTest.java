/*
 * Robolectric tests that open the editor with a typed name, then tap its style tabs, list entries
 * and bars, and check the sticker the current view holds. Each test starts its own editor through
 * openEditor, which also makes AsyncTask work run inline. The checks read the sticker's pixels:
 * height, average text colour, the first reflection row and counts of pixels near a colour. These
 * are compared with a plain name drawn by the editor's own textAsBitmap.
 */
package com.norbedor.nameshadioartmaker.Activity;

import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.current;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.openEditor;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.recycleFirstEntry;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.settle;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.slide;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.strongest;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.tapEntry;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.textColor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbedor.nameshadioartmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The name sticker and the tabs that style it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorStyleTest {

    /**
     * The plain name's height at size 100, white and sans serif, drawn by textAsBitmap; the tests
     * treat it as the height of the sticker's text part, with the reflection lying below it.
     */
    static int textHeight(String name) {
        return main_name_art_activity.textAsBitmap(name, 100, Color.WHITE, Typeface.SANS_SERIF).getHeight();
    }

    /**
     * The first row below the text that the reflection paints.
     */
    static int reflectionStart(Bitmap sticker, int textHeight) {
        // Scans from the row just under the text and returns the first row holding any pixel with
        // alpha above 0, or -1 if every lower row is transparent; a wider gap under the text gives
        // a larger result.
        for (int y = textHeight; y < sticker.getHeight(); y++) {
            for (int x = 0; x < sticker.getWidth(); x++) {
                if (Color.alpha(sticker.getPixel(x, y)) > 0) {
                    return y;
                }
            }
        }
        return -1;
    }

    /**
     * Counts only fully opaque pixels in the top half of the rows (integer half: 151 rows scan 0
     * to 74), whose red, green and blue each lie within 39 of the given colour's; for red, (230,
     * 20, 10) counts and (210, 0, 0) does not.
     */
    static int countPixels(Bitmap sticker, int rgb) {
        int n = 0;
        for (int y = 0; y < sticker.getHeight() / 2; y++) {
            for (int x = 0; x < sticker.getWidth(); x++) {
                int p = sticker.getPixel(x, y);
                if (Color.alpha(p) == 255 && Math.abs(Color.red(p) - Color.red(rgb)) < 40
                        && Math.abs(Color.green(p) - Color.green(rgb)) < 40 && Math.abs(Color.blue(p) - Color.blue(rgb)) < 40) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void nameStickerHasMirroredReflection() {
        main_name_art_activity editor = openEditor("Meera");
        Bitmap sticker = current(editor).getmBitmap();
        int height = textHeight("Meera");
        // The reflection adds half the text height with integer division: text 101 rows high gives
        // a 151-row sticker.
        assertEquals(height + height / 2, sticker.getHeight());
        // textColor averages the top two thirds of the rows, which for height + height / 2 is just
        // the text part.
        assertEquals(Color.WHITE, textColor(sticker));
        int reflection = reflectionStart(sticker, height);
        assertTrue(reflection > 0);
        int alpha = 0;
        for (int x = 0; x < sticker.getWidth(); x++) {
            // Takes the strongest alpha along the row two below where the reflection starts; a
            // value strictly between 0 and 255 means the reflection is drawn partly transparent.
            alpha = Math.max(alpha, Color.alpha(sticker.getPixel(x, reflection + 2)));
        }
        assertTrue("the reflection is faded", alpha > 0 && alpha < 255);
    }

    @Test
    public void gradientTapRedrawsNameWithThatGradient() {
        main_name_art_activity editor = openEditor("Meera");
        tapEntry(editor.gradient_Recycle, 1, R.id.txt_gradient);
        // strongest gives 0, 1 or 2 for red, green or blue, so entry 1 must draw a blue-led name
        // and entry 0 a red-led one.
        assertEquals(2, strongest(textColor(current(editor).getmBitmap())));
        tapEntry(editor.gradient_Recycle, 0, R.id.txt_gradient);
        assertEquals(0, strongest(textColor(current(editor).getmBitmap())));
        // Each redraw replaces the sticker rather than adding one, so the frame keeps a single
        // child.
        assertEquals(1, editor.frame.getChildCount());

        // Entry 0's holder is recycled for entry 1 before entry 0's palette is done: it shows entry 1.
        List<Runnable> palettes = new ArrayList<>();
        // From here AsyncTask work is queued in the list instead of run at once, so the test picks
        // the order in which the two palette tasks finish.
        ShadowPausedAsyncTask.overrideExecutor(palettes::add);
        RecyclerView.ViewHolder first = editor.gradient_Recycle.findViewHolderForAdapterPosition(0);
        TextView entryOne = editor.gradient_Recycle.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_gradient);
        // Binding the same holder to entry 0 and then entry 1 queues two tasks; the test takes
        // task 0 as entry 0's and task 1 as entry 1's, and runs entry 0's last so that its late
        // result is the one that must not win.
        editor.gradient_Recycle.getAdapter().bindViewHolder(first, 0);
        editor.gradient_Recycle.getAdapter().bindViewHolder(first, 1);
        palettes.get(1).run();
        palettes.get(0).run();
        settle();
        TextView shown = first.itemView.findViewById(R.id.txt_gradient);
        assertEquals(entryOne.getCurrentTextColor(), shown.getCurrentTextColor());
    }

    @Test
    public void colorTapRedrawsNameInThatColour() {
        main_name_art_activity editor = openEditor("Meera");
        // Opens the colour tab first so that its list is laid out and can be tapped.
        editor.txt_color.performClick();
        tapEntry(editor.color_Recycle, 2, R.id.img);
        // Colour entry 2 gives a green-led name and entry 3 a blue-led one.
        assertEquals(1, strongest(textColor(current(editor).getmBitmap())));
        tapEntry(editor.color_Recycle, 3, R.id.img);
        assertEquals(2, strongest(textColor(current(editor).getmBitmap())));
        assertEquals(1, editor.frame.getChildCount());
    }

    @Test
    public void patternFillsNameAndEntryZeroRestoresPlainName() {
        main_name_art_activity editor = openEditor("Meera");
        int plainHeight = current(editor).getmBitmap().getHeight();
        editor.txt_pattern.performClick();
        // Checks first that entry 0's mark leaves the holder when it is rebound to entry 1, then
        // binds it back before the taps.
        recycleFirstEntry(editor.title_pattern_sticker);
        tapEntry(editor.title_pattern_sticker, 1, R.id.img);
        Bitmap patterned = current(editor).getmBitmap();
        // A pattern fill leaves both red and white opaque pixels in the upper half.
        assertTrue(countPixels(patterned, Color.RED) > 0 && countPixels(patterned, Color.WHITE) > 0);
        tapEntry(editor.title_pattern_sticker, 0, R.id.img);
        Bitmap restored = current(editor).getmBitmap();
        // Entry 0 must bring back the plain sticker: the same height, no red pixels and white
        // text.
        assertEquals(plainHeight, restored.getHeight());
        assertEquals(0, countPixels(restored, Color.RED));
        assertEquals(Color.WHITE, textColor(restored));
        assertEquals(1, editor.frame.getChildCount());
        // A font after entry 0 draws the plain name in that font.
        editor.txt_fonts.performClick();
        tapEntry(editor.fonts_recycler, 0, R.id.txt_fonts);
        assertEquals(1, editor.frame.getChildCount());
        // A font drawn after entry 0 changes the width compared with the sans serif plain name.
        assertNotEquals(restored.getWidth(), current(editor).getmBitmap().getWidth());
        assertEquals(Color.WHITE, textColor(current(editor).getmBitmap()));
    }

    @Test
    public void fontTapRedrawsNameInThatFontAndKeepsColour() {
        main_name_art_activity editor = openEditor("Meera");
        editor.txt_color.performClick();
        tapEntry(editor.color_Recycle, 2, R.id.img);
        // Green is chosen before any font, so the font checks below test that the colour outlives
        // the font change.
        int sansWidth = current(editor).getmBitmap().getWidth();
        editor.txt_fonts.performClick();
        tapEntry(editor.fonts_recycler, 0, R.id.txt_fonts);
        int firstFontWidth = current(editor).getmBitmap().getWidth();
        assertNotEquals(sansWidth, firstFontWidth);
        assertEquals(1, strongest(textColor(current(editor).getmBitmap())));
        tapEntry(editor.fonts_recycler, 2, R.id.txt_fonts);
        assertNotEquals(firstFontWidth, current(editor).getmBitmap().getWidth());
        assertEquals(1, strongest(textColor(current(editor).getmBitmap())));
    }

    @Test
    public void shadowGapMovesReflectionAndOpacitySetsAlpha() {
        main_name_art_activity editor = openEditor("Meera");
        int height = textHeight("Meera");
        editor.txt_shadow.performClick();
        // The gap counts the moves above 50 since the bar last stood at 50, where it is -1.
        editor.shadow_gap.setProgress(40);
        editor.shadow_gap.setProgress(50);
        settle();
        int before = reflectionStart(current(editor).getmBitmap(), height);
        // Four moves, at 60, 61, 62 and 63, must push the reflection four rows lower.
        for (int progress = 60; progress < 64; progress++) {
            editor.shadow_gap.setProgress(progress);
        }
        settle();
        assertEquals(before + 4, reflectionStart(current(editor).getmBitmap(), height));
        // slide returns the progress the touch really set, which can miss 40 by a step; the
        // sticker's alpha is that progress divided by 100.
        int opacity = slide(editor.shadow_opacity, 40);
        assertEquals(0.4f, opacity / 100f, 0.011f);
        assertEquals(opacity / 100f, current(editor).getAlpha(), 0.001f);
    }

    @Test
    public void rotationBarsTurnStickerAndRotationStaysThroughRedraws() {
        main_name_art_activity editor = openEditor("Meera");
        editor.txt_3d.performClick();
        settle();
        // The sticker's rotationX and rotationY equal the bars' progress values.
        int x = slide(editor.seek_rotateX, 60);
        int y = slide(editor.seek_rotateY, 30);
        assertEquals(x, current(editor).getRotationX(), 0.001f);
        assertEquals(y, current(editor).getRotationY(), 0.001f);
        int opacity = slide(editor.seek_opacity, 50);
        assertEquals(opacity / 100f, current(editor).getAlpha(), 0.001f);

        editor.txt_color.performClick();
        tapEntry(editor.color_Recycle, 2, R.id.img);
        editor.txt_fonts.performClick();
        tapEntry(editor.fonts_recycler, 0, R.id.txt_fonts);
        // The colour and font redraws build new stickers, yet the rotation set before them must
        // still hold.
        assertEquals(x, current(editor).getRotationX(), 0.001f);
        assertEquals(y, current(editor).getRotationY(), 0.001f);
        editor.txt_3d.performClick();
        // After another rotation change, a font redraw must still keep the green chosen earlier.
        slide(editor.seek_rotateX, 90);
        editor.txt_fonts.performClick();
        tapEntry(editor.fonts_recycler, 2, R.id.txt_fonts);
        assertEquals(1, strongest(textColor(current(editor).getmBitmap())));
    }
}
