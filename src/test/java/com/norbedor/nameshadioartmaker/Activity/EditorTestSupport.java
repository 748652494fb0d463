package com.norbedor.nameshadioartmaker.Activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.norbedor.nameshadioartmaker.CustomSticker.NAGYRHAGA_StickerView;
import com.norbedor.nameshadioartmaker.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user does: from the start screen into the editor, taps on tool buttons and list
 * entries, bar moves and touches on the picture.
 */
class EditorTestSupport {

    /**
     * Types the name on the start screen, taps Start and opens the editor it asks for.
     */
    static main_name_art_activity openEditor(String name) {
        // Palette's swatches are worked out in AsyncTasks: run them in order, not on a thread pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        first_name_Art_Activity start = Robolectric.setupActivity(first_name_Art_Activity.class);
        ((EditText) start.findViewById(R.id.edt_name)).setText(name);
        start.findViewById(R.id.btn_start).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        shadowOf(start).clearNextStartedActivities();
        main_name_art_activity editor = Robolectric.buildActivity(main_name_art_activity.class, next).setup().visible().get();
        settle();
        return editor;
    }

    /**
     * Runs the main looper for a second of its clock: layout, posted work and animations.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Settles until the condition holds; background work such as Palette and Glide needs a few rounds.
     */
    static void settleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            settle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /**
     * Taps the view with this id in the list entry at this position.
     */
    static void tapEntry(RecyclerView recycler, int position, int id) {
        settleUntil(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        settle();
    }

    /**
     * Binds the holder that shows entry 0 to entry 1, as scrolling recycles it, and checks that entry
     * 0's mark goes with it; then binds it back.
     */
    static void recycleFirstEntry(RecyclerView recycler) {
        settleUntil(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder first = recycler.findViewHolderForAdapterPosition(0);
        ImageView mark = first.itemView.findViewById(R.id.newimg);
        assertNotNull(mark.getDrawable());
        recycler.getAdapter().bindViewHolder(first, 1);
        assertNull(mark.getDrawable());
        recycler.getAdapter().bindViewHolder(first, 0);
    }

    /**
     * Touches the window at the place of this progress on the bar, as a finger does: whatever lies
     * over the bar there takes the touch.
     */
    static int slide(SeekBar bar, int progress) {
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float x = at[0] + bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * progress / (float) bar.getMax();
        float y = at[1] + bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        return bar.getProgress();
    }

    static NAGYRHAGA_StickerView current(main_name_art_activity editor) {
        return editor.mCurrentView;
    }

    /**
     * Touches a sticker view at a point of the picture (the frame's coordinates).
     */
    static void touch(View frame, int action, float x, float y, long time) {
        frame.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    /**
     * 0, 1 or 2: which of red, green and blue is strongest in the colour.
     */
    static int strongest(int color) {
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        return r > g && r > b ? 0 : g > b ? 1 : 2;
    }

    /**
     * The average colour of the mostly opaque pixels in the text part (above the reflection).
     */
    static int textColor(Bitmap sticker) {
        long r = 0, g = 0, b = 0, n = 0;
        int textHeight = sticker.getHeight() * 2 / 3;
        for (int y = 0; y < textHeight; y++) {
            for (int x = 0; x < sticker.getWidth(); x++) {
                int pixel = sticker.getPixel(x, y);
                if (Color.alpha(pixel) >= 128) {
                    r += Color.red(pixel);
                    g += Color.green(pixel);
                    b += Color.blue(pixel);
                    n++;
                }
            }
        }
        assertTrue("the text has no opaque pixel", n > 0);
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }
}
