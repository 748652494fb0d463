/*
 * Robolectric tests that drive the editor's picture tools and check the results by reading pixels:
 * sticker titles and entries, smoke, background pages, the gallery pick, frames, and the photo
 * crop. Each test opens an editor with openEditor, clicks tab views, taps RecyclerView entries
 * with tapEntry, and reads colours back from the views' bitmaps. Gallery is a content provider,
 * registered under the "gallery" authority, that answers any query with one row holding the path
 * of a PNG written by picture. This lets the background pick turn a content Uri into a file.
 */
package com.norbedor.nameshadioartmaker.Activity;

import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.current;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.openEditor;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.recycleFirstEntry;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.settle;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.settleUntil;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.strongest;
import static com.norbedor.nameshadioartmaker.Activity.EditorTestSupport.tapEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbedor.nameshadioartmaker.CustomSticker.NAGYRHAGA_StickerView;
import com.norbedor.nameshadioartmaker.ModelClass.RecyclerModelClass;
import com.norbedor.nameshadioartmaker.R;
import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Stickers, backgrounds, frames and photos on the picture.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorPictureTest {

    /**
     * The gallery as the background pick asks it: one picture, found by its DATA column.
     */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the pick result is delivered. Every query returns it, whatever
         * the uri, projection or selection.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has only the DATA column and exactly one row, which is all the background
            // pick reads.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The same type is given for any uri.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Both halves take the same colour, so every pixel has one colour.
     */
    static File picture(Activity activity, int width, int height, int color) throws Exception {
        return picture(activity, width, height, color, color);
    }

    /**
     * A PNG whose left half is one colour and right half the other.
     */
    static File picture(Activity activity, int width, int height, int left, int right) throws Exception {
        // The name is built from both colours, so pictures of different colours in one test do not
        // overwrite each other, while a repeated colour pair rewrites the same file.
        File file = new File(activity.getCacheDir(), "picked" + left + right + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        Canvas canvas = new Canvas(bitmap);
        // The clip starts at width / 2 with integer division, so an odd width such as 301 gives
        // the left colour 150 columns and the right colour 151.
        canvas.clipRect(width / 2, 0, width, height);
        canvas.drawColor(right);
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static int shownColor(ImageView image, int x, int y) {
        // The image must hold a BitmapDrawable. Any other drawable fails the cast, and an empty
        // image fails with a null drawable.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(x, y);
    }

    @Test
    public void stickerTitleShowsItsStickersAndTapPutsOneOnPicture() {
        main_name_art_activity editor = openEditor("Meera");
        editor.txt_sticker.performClick();
        settle();
        tapEntry(editor.title_recycle_sticker, 1, R.id.txt_sticker_title);
        assertTrue(editor.title_recycle_sticker.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_sticker_title).isSelected());
        // The sticker list is read from the static RecyclerModelClass.recyclerView after the title
        // tap, so it is the list for the selected title.
        RecyclerView stickers = RecyclerModelClass.recyclerView;
        assertEquals(2, stickers.getAdapter().getItemCount());
        tapEntry(stickers, 1, R.id.stickerMainImage);
        assertEquals(2, editor.frame.getChildCount());
        Bitmap sticker = current(editor).getmBitmap();
        // Samples the new sticker's bitmap at mid width, one third of the way down, to tell which
        // asset was added.
        assertEquals(0xFFFF8F00, sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 3));
        // The colour tab works on the name, not on a selected sticker.
        View added = current(editor);
        editor.txt_color.performClick();
        tapEntry(editor.color_Recycle, 2, R.id.img);
        assertEquals(2, editor.frame.getChildCount());
        assertSame(added, editor.frame.getChildAt(1));
        editor.txt_sticker.performClick();
        tapEntry(editor.title_recycle_sticker, 0, R.id.txt_sticker_title);
        tapEntry(RecyclerModelClass.recyclerView, 2, R.id.stickerMainImage);
        assertEquals(3, editor.frame.getChildCount());
        sticker = current(editor).getmBitmap();
        assertEquals(0xFFAD1457, sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 3));
        // Touching the name's left end while the sticker is selected brings back the text tools.
        View name = editor.frame.getChildAt(0);
        // The name and the stickers start centred, so the name's left edge is at (frame width
        // minus name width) / 2. With a 1080 px frame and a 400 px name, the tap lands at 340 + 40
        // = 380, inside the name and, per the test, clear of the sticker.
        EditorStickerTest.tap(editor, (editor.frame.getWidth() - EditorStickerTest.width("Meera")) / 2f + 40, editor.frame.getHeight() / 2f);
        assertSame(name, current(editor));
        assertEquals(View.VISIBLE, editor.layout_tool.getVisibility());
    }

    @Test
    public void smokeEntrySetsBackgroundAndEntryZeroClearsIt() {
        main_name_art_activity editor = openEditor("Meera");
        editor.txt_smoke.performClick();
        recycleFirstEntry(editor.smoke_recycler);
        tapEntry(editor.smoke_recycler, 1, R.id.img);
        assertEquals(Color.RED, shownColor(editor.img_Background, 0, 0));
        tapEntry(editor.smoke_recycler, 3, R.id.img);
        assertEquals(Color.BLUE, shownColor(editor.img_Background, 0, 0));
        tapEntry(editor.smoke_recycler, 0, R.id.img);
        assertNull(editor.img_Background.getDrawable());
    }

    @Test
    public void backgroundPagesAndGalleryPickSetBackground() throws Exception {
        main_name_art_activity editor = openEditor("Meera");
        editor.txt_background.performClick();
        settle();
        tapEntry(editor.findViewById(R.id.bg_img_recycler), 2, R.id.img);
        assertEquals(0xFF43A047, shownColor(editor.img_Background, 0, 0));
        editor.txt_bgColor_tab.performClick();
        settle();
        // The colour tab moves the view pager to page 1, and the image tab moves it back to page
        // 0.
        assertEquals(1, editor.background_viewPager.getCurrentItem());
        recycleFirstEntry(editor.findViewById(R.id.bg_color_recycler));
        tapEntry(editor.findViewById(R.id.bg_color_recycler), 1, R.id.img);
        assertEquals(0xFFF4511E, shownColor(editor.img_Background, 0, 0));
        tapEntry(editor.findViewById(R.id.bg_color_recycler), 0, R.id.img);
        assertNull(editor.img_Background.getDrawable());
        editor.txt_bg_tab.performClick();
        assertEquals(0, editor.background_viewPager.getCurrentItem());

        // The picture and the provider must be ready before the result arrives, because the editor
        // queries the Uri when it handles the result.
        Gallery.path = picture(editor, 30, 20, Color.MAGENTA).getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        editor.txt_background_add.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The background pick uses request code 1. The photo pick uses Crop.REQUEST_PICK, so the
        // two results are told apart.
        assertEquals(1, pick.requestCode);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
        assertEquals(Color.MAGENTA, shownColor(editor.img_Background, 0, 0));
    }

    @Test
    public void cancelledBackgroundPickLeavesBackgroundAndNextPhotoPickStillCrops() throws Exception {
        main_name_art_activity editor = openEditor("Meera");
        editor.txt_background.performClick();
        editor.txt_background_add.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(editor.img_Background.getDrawable());

        editor.txt_photo.performClick();
        ShadowActivity.IntentForResult photoPick = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(photoPick.intent, Activity.RESULT_CANCELED, null);
        // A cancelled photo pick starts nothing, so there is no next activity.
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        editor.txt_photo.performClick();
        photoPick = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(photoPick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(editor, 20, 20, Color.GREEN))));
        // After an accepted photo pick the editor starts only the crop. The frame still holds just
        // the name until the crop result comes back.
        assertEquals(Crop.REQUEST_CROP, shadowOf(editor).getNextStartedActivityForResult().requestCode);
        assertEquals(1, editor.frame.getChildCount());
    }

    @Test
    public void frameEntryLaysFrameOverPictureAndDecoZeroRemovesIt() {
        main_name_art_activity editor = openEditor("Meera");
        editor.txt_frame.performClick();
        recycleFirstEntry(editor.Frame_recycler);
        tapEntry(editor.Frame_recycler, 1, R.id.img);
        assertEquals(0xFFFFC107, shownColor(editor.imgFrame, 0, 0));
        assertEquals(Color.TRANSPARENT, shownColor(editor.imgFrame, 100, 88));
        tapEntry(editor.Frame_recycler, 2, R.id.img);
        assertEquals(0xFF8E24AA, shownColor(editor.imgFrame, 0, 0));
        tapEntry(editor.Frame_recycler, 0, R.id.img);
        assertNull(editor.imgFrame.getDrawable());
    }

    @Test
    public void photoIsCroppedSquareAndPutOnPictureAsSticker() throws Exception {
        main_name_art_activity editor = openEditor("Meera");
        NAGYRHAGA_StickerView name = current(editor);
        editor.txt_photo.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_PICK, pick.requestCode);
        // A 300 x 200 picture, red on the left half and blue on the right, so the test can tell
        // which side survived the crop.
        Uri photo = Uri.fromFile(picture(editor, 300, 200, Color.RED, Color.BLUE));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        ShadowActivity.IntentForResult cropRequest = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), cropRequest.intent.getComponent().getClassName());
        // setup and visible let the crop screen lay out and load the photo, and settle runs its
        // posted work before Done is pressed.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropRequest.intent).setup().visible().get();
        settle();
        crop.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        // The crop writes its output off the main thread, so the test waits until the activity is
        // finishing before it reads the result.
        settleUntil(crop::isFinishing);
        Intent cropped = shadowOf(crop).getResultIntent();
        Bitmap square = BitmapFactory.decodeFile(Crop.getOutput(cropped).getPath());
        // The output being square shows that the editor asked for a square crop.
        assertEquals(square.getWidth(), square.getHeight());

        // The editor receives the crop's own result code and intent, just as after a real crop.
        shadowOf(editor).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), cropped);
        assertEquals(2, editor.frame.getChildCount());
        // The photo goes into onlyStickerHolder, and the text tool bar is hidden because the
        // selected sticker is not a text.
        assertEquals(1, editor.onlyStickerHolder.size());
        assertEquals(View.INVISIBLE, editor.layout_tool.getVisibility());
        Bitmap sticker = current(editor).getmBitmap();
        // The sticker keeps the cropped bitmap's width, so it was not rescaled.
        assertEquals(square.getWidth(), sticker.getWidth());
        // strongest gives 0 at the left edge and 2 at the right, which matches the picture's red
        // and blue halves and shows that left and right were not swapped.
        assertEquals(0, strongest(sticker.getPixel(2, sticker.getHeight() / 2)));
        assertEquals(2, strongest(sticker.getPixel(sticker.getWidth() - 3, sticker.getHeight() / 2)));
        // Only the photo is selected: a touch where the name's delete handle was leaves both.
        EditorStickerTest.tapDeleteHandle(editor, name.getmBitmap(), 0, 0);
        assertEquals(2, editor.frame.getChildCount());
        // previousData still holds only the name, so the touch deleted no text.
        assertEquals(1, first_name_Art_Activity.previousData.size());
        // A turn would recreate the editor and clear its texts: the screens stay upright.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, editor.getPackageManager().getActivityInfo(editor.getComponentName(), 0).screenOrientation);
    }
}
