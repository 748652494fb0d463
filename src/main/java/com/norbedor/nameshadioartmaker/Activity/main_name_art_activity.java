/*
 * Runs the name-art editor screen: names become text bitmaps with a faded mirror reflection, shown
 * as NAGYRHAGA_StickerView objects in the frame layout beside cropped photos and asset stickers.
 * Tool buttons switch the visible option panel, and the adapters call back here to redraw the
 * selected text sticker with a font, colour, gradient, pattern, gap or rotation. A redraw removes
 * mCurrentView, renders into mySticker, lets addStickerView wrap that in a new current view and
 * leave its bitmap in tempBitmap, then rewrites the sticker's index in currentObj and
 * editObjHolder. Export writes the sticker canvas as a JPEG and opens MyCreationViewPageActivity
 * with its path.
 */
package com.norbedor.nameshadioartmaker.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.norbedor.nameshadioartmaker.Adapter.BackgroundViewPagerAdapter;
import com.norbedor.nameshadioartmaker.Adapter.ColorAdapter;
import com.norbedor.nameshadioartmaker.Adapter.FontsAdapter;
import com.norbedor.nameshadioartmaker.Adapter.FrameAdapter;
import com.norbedor.nameshadioartmaker.Adapter.GradientAdapter;
import com.norbedor.nameshadioartmaker.Adapter.PatternAdapter;
import com.norbedor.nameshadioartmaker.Adapter.SmokeAdapter;
import com.norbedor.nameshadioartmaker.Adapter.StickerTitleAdapter;
import com.norbedor.nameshadioartmaker.CustomSticker.NAGYRHAGA_StickerView;
import com.norbedor.nameshadioartmaker.ModelClass.EditObjHolder;
import com.norbedor.nameshadioartmaker.ModelClass.GradientColor;
import com.norbedor.nameshadioartmaker.ModelClass.ObjectHolder;
import com.norbedor.nameshadioartmaker.ModelClass.RecyclerModelClass;
import com.norbedor.nameshadioartmaker.ModelClass.onlyForSticker;
import com.norbedor.nameshadioartmaker.R;
import com.norbedor.nameshadioartmaker.Utils.Ui;
import com.soundcloud.android.crop.Crop;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Receives taps from the pattern, font, frame, sticker, sticker title, colour and gradient
 * adapters through the interfaces listed here, and the callbacks work on mCurrentView and the
 * parallel lists below. Text stickers are told apart from photo and asset stickers by calling
 * equals on Bitmap objects, which Bitmap inherits from Object, so a match needs the same instance
 * that getmBitmap returns and that was stored in currentObj.
 */
public class main_name_art_activity extends AppCompatActivity implements PatternAdapter.PatternClick, FontsAdapter.onFontsClick, FrameAdapter.OnFrameClick, RecyclerModelClass.onStickerClick, StickerTitleAdapter.OnTitleClickListner, ColorAdapter.itemClikcListener, GradientAdapter.itemClikcListener {
    private TextSticker sticker;
    /**
     * Bitmap that addStickerView turns into its next view, so the redraw paths assign it just
     * before that call. It is static, so it is shared by every instance of this activity and keeps
     * its value between them; the first view built in onCreate uses whatever it holds at that
     * moment.
     */
    public static Bitmap mySticker;
    /**
     * Decoded cropped photo, written by handleCrop and read by addImageStickerFromMemory, which
     * builds a sticker from it without a reflection.
     */
    public static Bitmap imgStickerFM;
    /**
     * Last background, colour, smoke or frame image decoded from the assets by the set methods
     * near the end of the class.
     */
    public static Bitmap finalBitmap;
    /**
     * Bitmap, reflection included, that addStickerView gave its newest view. Callers store it in
     * currentObj straight after that call, so a later equals test against
     * mCurrentView.getmBitmap() finds this sticker's index.
     */
    public static Bitmap tempBitmap;
    /**
     * Last pattern tile decoded by onPatternClick; patternEffectAdder receives it as a parameter.
     */
    public static Bitmap patterBitmap;
    /**
     * True while the selected view is a photo or asset sticker. onEdit sets it, onDoubleTap opens
     * the text dialog only while it is false, and setCurrentEdit returns early while it is true so
     * the panels stay as they are.
     */
    boolean isStickerLayout = false;
    static boolean isSaveCalled = false;
    /**
     * gapValue is the reflection offset in pixels that getRefelection uses once after the gap
     * slider clears isGapAdded, and gapSteps is its running counter. changeXRotation and
     * changeYRotation hold the last rotation slider values in degrees.
     */
    static int currentValue, gapValue, gapSteps, changeXRotation, changeYRotation;
    /**
     * Static reference to the running activity, set in onCreate before init; dialogs, layout
     * inflation and the adapters use it.
     */
    static Context context;
    /**
     * Set by onEdit when the tapped view holds an asset sticker; the sticker panel is then opened
     * instead of being left hidden.
     */
    static boolean WantToStickerLay = false;
    String TAG = "main_name_Art_Activity";
    /**
     * Folder name of the sticker tab tapped last, taken from stickerTitle in onTitleClick.
     */
    public static String clickFolder;
    /**
     * A RecyclerModelClass is appended for the first tab in onCreate and again for each tab tap;
     * nothing here removes entries.
     */
    List<RecyclerModelClass> recyclerModelClasse = new ArrayList<>();
    /**
     * Index i in currentObj, editObjHolder and first_name_Art_Activity.previousData must describe
     * the same text sticker. Every handler reads all three lists with one index, so an insert or
     * delete in one list must be mirrored in the other two. The one-object paths of the style
     * handlers act only while that sticker is the current view, not a photo or asset sticker.
     */
    List<ObjectHolder> currentObj = new ArrayList<>();
    /**
     * Bitmaps of cropped photo stickers, one ObjectHolder per photo; onEdit of a text view checks
     * it to tell photo views apart. Photos are kept out of currentObj, so the text handlers do not
     * match them.
     */
    List<ObjectHolder> onlyStickerHolder = new ArrayList<>();
    /**
     * Bitmaps of stickers placed from the assets by setSticker. onDeleteClick removes such a view
     * without touching the text lists, and onEdit uses it to open the sticker panel.
     */
    List<onlyForSticker> onlyForStickerHolder = new ArrayList<>();
    /**
     * Sticker views in stacking order, last on top. addStickerView and addImageStickerFromMemory
     * append, onTop moves an entry to the end, and each removal from frame is paired with a
     * removal here.
     */
    ArrayList<View> mViews = new ArrayList<>();
    /**
     * Asset file names listed in onCreate. Adapter positions index straight into these arrays, so
     * position n opens the n-th listed name; folder and stickerTitle refer to the same array once
     * StickerFolder has run.
     */
    String[] file, stickerTitle, background_File, smokeFile, fontFile, gradientFile, patternFile, bg_colors, folder;
    int screenWidth;
    /**
     * Set just before the gallery pick for a background, so onActivityResult sends the result to
     * img_Background instead of the crop flow; the first result that follows clears it.
     */
    boolean isFromBackground = false;
    /**
     * isPatternClick is set by onPatternClick and isPatternPos by patterFirstItem; while both are
     * true the next addStickerView gives its view mySticker unchanged and clears both.
     */
    boolean isPatternClick = false;
    boolean isPatternPos = false;
    /**
     * This flag and the other panel flags below make setCurrentEdit keep the open panel and skip
     * re-showing the toolbars while any of them is true.
     */
    boolean isFontLayoutOn = false;
    boolean isPatternLayoutOn = false;
    boolean isColorLayoutOn = false;
    /**
     * Read by the one-sticker paths: with a single entry in currentObj they act when numObj is 0
     * or this is true. Add Text, the first view and the double-tap edit set it; fontsCommonCode
     * and the redraws clear it.
     */
    boolean isTextSticker = false;
    /**
     * True until the first addStickerView call, which seeds index 0 of currentObj and
     * editObjHolder.
     */
    boolean isFirstSticker = true;
    boolean isGradientLayoutOn = false;
    /**
     * True means getRefelection uses the fixed one-pixel gap. The gap slider clears it, and
     * getRefelection restores it after using gapValue for one bitmap.
     */
    boolean isGapAdded = true;
    boolean isShadowLayoutOn = false;
    boolean isSecondShadowOn = false;

    /**
     * Non-cancelable "Saving..." dialog built in onCreate; the export button shows it and
     * dismisses it once the file is written or the write fails.
     */
    public ProgressDialog mProgressDialog;

    /**
     * Count of text stickers added through Add Text; 0 means only the first name sticker exists.
     * After two additions currentObj holds 3 entries and numObj is 2, so the test numObj <
     * currentObj.size() used by the handlers passes; deleting a text sticker lowers it again.
     */
    int numObj = 0;
    /**
     * Counts colour and gradient taps starting from -1, so the first tap sees 0.
     */
    int cnt = -1;
    /**
     * Style of each text sticker at the same index as currentObj: the view it was created as, its
     * current view, colours, typeface, rotations and pattern shader. Redraws read the old entry
     * and replace it with a new EditObjHolder.
     */
    List<EditObjHolder> editObjHolder = new ArrayList<>();
    /**
     * Text size in pixels for every text renderer; each bitmap's size follows from it and the
     * typeface's metrics.
     */
    private int fontSize = 100;
    /**
     * Which effect the next redraw draws. useEffectOf derives them from a sticker's holder, and
     * the colour, gradient and pattern handlers set them directly.
     */
    boolean isUseGradient = false, isUseColor = false, isPatternUse = false;
    boolean isRotateUse = false;
    /**
     * noneEffect selects plain white text; firstTimeGap marks a sticker with no effect applied
     * yet, which the redraws also draw in white.
     */
    boolean noneEffect = false;
    boolean firstTimeGap = false;
    /**
     * gradientBitmap appends to this list and returns it, so each tap on the Gradient button adds
     * the whole set again and the adapter receives the grown list; colorBitmaps below behaves the
     * same for the Color button.
     */
    List<Bitmap> bitmaps = new ArrayList<>();
    List<Bitmap> newBackBit;
    List<Bitmap> colorBitmaps = new ArrayList<>();
    List<Bitmap> newColorBit;

    /**
     * Draws the view into a new ARGB_8888 bitmap of the view's current size. The view must already
     * be laid out, since a zero width or height makes Bitmap.createBitmap throw; the save dialog
     * uses the result as its preview.
     */
    public Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Leaves the editor for first_name_Art_Activity by starting it and finishing this one;
     * onDestroy then empties previousData.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent(context,first_name_Art_Activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Redraws the selected text sticker after a gap change. The bitmap match keeps photo and asset
     * stickers out, since their bitmaps are not in currentObj.
     */
    public void gapAdderOnSticer() {
        if (currentObj.size() == 1) {
            // With one entry, index 0 is the only candidate, and the redraw runs only while numObj
            // is 0.
            if ((numObj == 0 || isTextSticker) && mCurrentView.getmBitmap().equals(currentObj.get(0).getBitmap())) {
                mViews.remove(mCurrentView);
                frame.removeView(mCurrentView);
                if (numObj == 0)
                    gapColor(0);
            }
        } else {
            // With several entries the current bitmap is searched for. After gapColor stores the
            // new view's bitmap at index i, mCurrentView is that new view, so later indexes cannot
            // match it again and one sticker is redrawn once.
            if (numObj < currentObj.size()) {
                for (int i = 0; i < currentObj.size(); i++) {
                    if (mCurrentView.getmBitmap().equals(currentObj.get(i).getBitmap())) {
                        mViews.remove(mCurrentView);
                        frame.removeView(mCurrentView);
                        gapColor(i);
                    }
                }
                isTextSticker = false;
            } else {
                isTextSticker = true;
            }
        }

    }

    /**
     * Rebuilds sticker i with its stored effect so that only the reflection gap changes.
     * useEffectOf leaves exactly one of its five flags true, so exactly one branch below renders,
     * adds the view and stores the new holder, and fontsCommonCode then saves the bitmap at index
     * i and restores the rotations.
     */
    public void gapColor(int i) {
        useEffectOf(i);
        String data = first_name_Art_Activity.previousData.get(i);
        // A sticker with no effect yet is drawn white with its typeface, or SANS_SERIF when none
        // is stored. The checks after it find no other flag set, so firstTimeGap stays true and
        // nothing further down draws again.
        if (firstTimeGap) {
            if (editObjHolder.get(i).getFontFace() != null) {
                mySticker = textAsBitmap(data, fontSize, Color.WHITE, editObjHolder.get(i).getFontFace());
                editObjHolder.set(i, new EditObjHolder(editObjHolder.get(i).getOriginal(), mCurrentView, Color.WHITE, editObjHolder.get(i).getFontFace()));
            } else {
                mySticker = textAsBitmap(data, fontSize, Color.WHITE, Typeface.SANS_SERIF);
                editObjHolder.set(i, new EditObjHolder(editObjHolder.get(i).getOriginal(), mCurrentView, Color.WHITE, Typeface.SANS_SERIF));
            }
            // addStickerView builds the reflection here; because the slider cleared isGapAdded,
            // getRefelection spaces it by gapValue for this one bitmap.
            addStickerView();
            fontsCommonCode(i);
            if (noneEffect) {
                firstTimeGap = false;
                return;
            }
            if (isPatternUse) {
                firstTimeGap = false;
                return;
            }
            if (isUseGradient) {
                firstTimeGap = false;
                return;
            }
            if (isUseColor) {
                firstTimeGap = false;
                return;
            }
            firstTimeGap = true;
        }
        if (noneEffect) {
            if (editObjHolder.get(i).getFontFace() != null) {
                mySticker = textAsBitmap(data, fontSize, Color.WHITE, editObjHolder.get(i).getFontFace());
                editObjHolder.set(i, new EditObjHolder(editObjHolder.get(i).getOriginal(), mCurrentView, Color.WHITE, editObjHolder.get(i).getFontFace()));
            } else {
                mySticker = textAsBitmap(data, fontSize, Color.WHITE, Typeface.SANS_SERIF);
                editObjHolder.set(i, new EditObjHolder(editObjHolder.get(i).getOriginal(), mCurrentView, Color.WHITE, Typeface.SANS_SERIF));
            }
            addStickerView();
            fontsCommonCode(i);
        }
        // The pattern path reuses the stored BitmapShader and carries the stored colours, typeface
        // and rotations into the new holder.
        if (isPatternUse) {
            mySticker = textAsWithTexture(data, fontSize, editObjHolder.get(i).getFontFace(), editObjHolder.get(i).getPatternShader());
            addStickerView();
            editObjHolder.set(i, new EditObjHolder(editObjHolder.get(i).getOriginal(), mCurrentView, editObjHolder.get(i).getStartColor(), editObjHolder.get(i).getEndColor(), editObjHolder.get(i).getFontFace(), editObjHolder.get(i).getRotateX(), editObjHolder.get(i).getRotateY(), editObjHolder.get(i).getPatternShader()));
            fontsCommonCode(i);
        } else {
            // The gradient path redraws from the stored start and end colours, the colour path
            // below from the stored single colour; both keep the stored typeface.
            if (isUseGradient) {
                mySticker = textWithGradientBitmap(data, fontSize, editObjHolder.get(i).getStartColor(), editObjHolder.get(i).getEndColor(), editObjHolder.get(i).getFontFace());
                addStickerView();
                editObjHolder.set(i, new EditObjHolder(editObjHolder.get(i).getOriginal(), mCurrentView, editObjHolder.get(i).getStartColor(), editObjHolder.get(i).getEndColor(), editObjHolder.get(i).getFontFace()));
                fontsCommonCode(i);
            }
            if (isUseColor) {
                mySticker = textAsBitmap(data, fontSize, editObjHolder.get(i).getLastColors(), editObjHolder.get(i).getFontFace());
                addStickerView();
                editObjHolder.set(i, new EditObjHolder(editObjHolder.get(i).getOriginal(), mCurrentView, editObjHolder.get(i).getLastColors(), editObjHolder.get(i).getFontFace()));
                fontsCommonCode(i);
            }
        }
    }

    RelativeLayout addImage;
    RelativeLayout save;
    /**
     * mCurrentView is the selected view that every handler edits; nAGYRHAGA_StickerView is the
     * last view built by addStickerView, which setSticker reads right after that call and the
     * rotation sliders check for null.
     */
    NAGYRHAGA_StickerView mCurrentView, nAGYRHAGA_StickerView;

    ViewPager background_viewPager;
    BackgroundViewPagerAdapter bg_viewPage_Adapter;

    ConstraintLayout shadow_layout;

    /**
     * Puts the unpressed image on all twelve tool buttons. The click handlers call it first and
     * then set their own pressed image, so one button looks pressed at a time.
     */
    public void resetClickImag() {
        txt_pattern.setImageDrawable(getResources().getDrawable(R.drawable.pattern_button));
        txt_frame.setImageDrawable(getResources().getDrawable(R.drawable.frame_button));
        txt_gradient.setImageDrawable(getResources().getDrawable(R.drawable.gradient_button));
        txt_color.setImageDrawable(getResources().getDrawable(R.drawable.up_color_button));
        txt_fonts.setImageDrawable(getResources().getDrawable(R.drawable.fonts_button));
        txt_shadow.setImageDrawable(getResources().getDrawable(R.drawable.shadow_button));
        txt_3d.setImageDrawable(getResources().getDrawable(R.drawable.button3d));
        txt_background.setImageDrawable(getResources().getDrawable(R.drawable.background_button));
        txt_smoke.setImageDrawable(getResources().getDrawable(R.drawable.color_button));
        txt_sticker.setImageDrawable(getResources().getDrawable(R.drawable.sticker_button));
        txt_Add_text.setImageDrawable(getResources().getDrawable(R.drawable.text_button));
        txt_photo.setImageDrawable(getResources().getDrawable(R.drawable.photo_button));

    }

    /**
     * Attaches the listeners of the screen. It dereferences the views found by init, so onCreate
     * calls it after init and before setSize.
     */
    public void clickListener() {
        // Each callback first updates gapValue and isGapAdded, then re-renders with that gap.
        shadow_gap.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                isShadowLayoutOn = true;
                isGapAdded = false;
                currentValue = shadow_gap.getProgress();
                // gapSteps counts callbacks, not progress. It is reset at exactly 50, and each
                // event above 50 adds 1 while each event at or below 50 subtracts 1. At 50 the
                // else branch still runs, so gapValue ends at -1. Three events at 51, 52 and 53
                // after a reset give gapValue 3.
                if (currentValue == 50) {
                    NAGYRHAGA_StickerView.isGapAddedCall = true;
                    gapSteps = 0;
                }
                if (currentValue > 50) {
                    gapSteps = gapSteps + 1;
                    gapValue = gapSteps;
                    NAGYRHAGA_StickerView.isGapAddedCall = true;
                    Log.e(TAG, "temp Increasing value is " + gapSteps);
                } else {
                    gapSteps = gapSteps - 1;
                    gapValue = gapSteps;
                    NAGYRHAGA_StickerView.isGapAddedCall = true;
                    Log.e(TAG, "temp Decreasing value is " + gapSteps);
                }
                NAGYRHAGA_StickerView.isGapAddedCall = false;
                NAGYRHAGA_StickerView.height = progress;
                // By this point the static isGapAddedCall is false whichever branch ran, and
                // height holds the raw progress. gapAdderOnSticer then rebuilds the current text
                // sticker, and the cleared isGapAdded makes its reflection use gapValue.
                gapAdderOnSticer();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        shadow_opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                isShadowLayoutOn = true;
                // Fades the whole current view, text and reflection together: progress 40 gives
                // alpha 0.4. Unlike seek_opacity, this listener also reacts to changes not made by
                // the user.
                mCurrentView.animate().alpha(progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Shows the pattern panel, hides the other option panels and leaves both toolbars visible;
        // the tool buttons below follow the same scheme for their own panel.
        txt_pattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetClickImag();
                txt_pattern.setImageDrawable(getResources().getDrawable(R.drawable.pattern_press_button));
                txt_title.setText("Pattern");
                isShadowLayoutOn = true;
                pattern_layout.setVisibility(View.VISIBLE);
                shadow_layout.setVisibility(View.INVISIBLE);
                rotation_layout.setVisibility(View.INVISIBLE);
                fonts_layout.setVisibility(View.INVISIBLE);
                sticker_layout.setVisibility(View.INVISIBLE);
                Frame_layout.setVisibility(View.INVISIBLE);
                smoke_layout.setVisibility(View.INVISIBLE);
                Background_img_layout.setVisibility(View.INVISIBLE);
                single_color_layout.setVisibility(View.INVISIBLE);
                gradient_layout.setVisibility(View.INVISIBLE);
                layout_tool.setVisibility(View.VISIBLE);
                layout_bg_tool.setVisibility(View.VISIBLE);
            }
        });
        txt_shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetClickImag();
                txt_shadow.setImageDrawable(getResources().getDrawable(R.drawable.shadow_press_button));
                txt_title.setText("Shadow");
                isShadowLayoutOn = true;
                shadow_layout.setVisibility(View.VISIBLE);
                pattern_layout.setVisibility(View.INVISIBLE);
                rotation_layout.setVisibility(View.INVISIBLE);
                fonts_layout.setVisibility(View.INVISIBLE);
                sticker_layout.setVisibility(View.INVISIBLE);
                Frame_layout.setVisibility(View.INVISIBLE);
                smoke_layout.setVisibility(View.INVISIBLE);
                Background_img_layout.setVisibility(View.INVISIBLE);
                single_color_layout.setVisibility(View.INVISIBLE);
                gradient_layout.setVisibility(View.INVISIBLE);
                layout_tool.setVisibility(View.VISIBLE);
                layout_bg_tool.setVisibility(View.VISIBLE);
            }
        });
        // Takes the current view out of edit mode and shows both toolbars again, which the photo
        // and asset sticker paths hide.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentView.setInEdit(false);
                layout_tool.setVisibility(View.VISIBLE);
                layout_bg_tool.setVisibility(View.VISIBLE);
            }
        });

        seek_rotateX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only drags by the user act. The angle is applied to the view at once and written
                // into the sticker's holder, so a later redraw, which makes a new unrotated view,
                // can turn it back through fontsCommonCode or the handlers.
                if (b) {
                    Log.e(TAG, "Rotate x value is " + i);
                    if (nAGYRHAGA_StickerView != null) {
                        isRotateUse = true;
                        // A camera distance of ten times the width, 10000 for a 1000-pixel-wide
                        // view, flattens the perspective so the text does not stretch toward the
                        // viewer as it turns.
                        mCurrentView.setCameraDistance(mCurrentView.getWidth() * 10);
                        changeXRotation = i;
                        mCurrentView.animate().rotationX(i);

                        // With one text sticker only holder 0 is written, and only while numObj is
                        // 0.
                        if (currentObj.size() == 1) {
                            if ((numObj == 0 || isTextSticker) && mCurrentView.getmBitmap().equals(currentObj.get(0).getBitmap())) {
                                if (numObj == 0) {
                                    if (cnt == 0) {
                                        // The axis that was not moved keeps the sticker's own
                                        // stored value.
                                        editObjHolder.set(0, new EditObjHolder(editObjHolder.get(0).getOriginal(), mCurrentView, editObjHolder.get(0).getStartColor(), editObjHolder.get(0).getEndColor(), editObjHolder.get(0).getFontFace(), changeXRotation, editObjHolder.get(0).getRotateY(), editObjHolder.get(0).getPatternShader()));
                                    } else {
                                        if (mCurrentView.getmBitmap().equals(currentObj.get(0).getBitmap())) {
                                            editObjHolder.set(0, new EditObjHolder(editObjHolder.get(0).getOriginal(), mCurrentView, editObjHolder.get(0).getStartColor(), editObjHolder.get(0).getEndColor(), editObjHolder.get(0).getFontFace(), changeXRotation, editObjHolder.get(0).getRotateY(), editObjHolder.get(0).getPatternShader()));
                                        } else {
                                            editObjHolder.set(0, new EditObjHolder(editObjHolder.get(0).getOriginal(), mCurrentView, editObjHolder.get(0).getStartColor(), editObjHolder.get(0).getEndColor(), editObjHolder.get(0).getFontFace(), changeXRotation, editObjHolder.get(0).getRotateY(), editObjHolder.get(0).getPatternShader()));
                                        }
                                    }
                                }
                            }
                        } else {
                            // With several, the holder whose index matches the current view's
                            // bitmap gets the new X angle and keeps its Y angle, colours, typeface
                            // and shader.
                            if (numObj < currentObj.size()) {
                                for (int c = 0; c < currentObj.size(); c++) {
                                    if (mCurrentView.getmBitmap().equals(currentObj.get(c).getBitmap())) {
                                        editObjHolder.set(c, new EditObjHolder(editObjHolder.get(c).getOriginal(), mCurrentView, editObjHolder.get(c).getStartColor(), editObjHolder.get(c).getEndColor(), editObjHolder.get(c).getFontFace(), changeXRotation, editObjHolder.get(c).getRotateY(), editObjHolder.get(c).getPatternShader()));
                                    }
                                }
                                isTextSticker = false;
                            }
                        }
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, "Rotate x onStartTrackingTouch is enable ");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, "Rotate x onStopTrackingTouch is enable and onStartTrackingTouch is disable ");
            }
        });

        seek_rotateY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Mirror of the X slider for the Y axis: the matched holder gets changeYRotation
                // and keeps its stored X angle.
                if (b) {
                    Log.e(TAG, "rotate Y value is " + i);
                    if (nAGYRHAGA_StickerView != null) {
                        mCurrentView.setCameraDistance(mCurrentView.getWidth() * 10);
                        changeYRotation = i;
                        mCurrentView.animate().rotationY(i);

                        if (currentObj.size() == 1) {
                            if ((numObj == 0 || isTextSticker) && mCurrentView.getmBitmap().equals(currentObj.get(0).getBitmap())) {
                                if (numObj == 0) {
                                    if (cnt == 0) {
                                        editObjHolder.set(0, new EditObjHolder(editObjHolder.get(0).getOriginal(), mCurrentView, editObjHolder.get(0).getStartColor(), editObjHolder.get(0).getEndColor(), editObjHolder.get(0).getFontFace(), editObjHolder.get(0).getRotateX(), changeYRotation, editObjHolder.get(0).getPatternShader()));
                                    } else {
                                        if (mCurrentView.getmBitmap().equals(currentObj.get(0).getBitmap())) {
                                            editObjHolder.set(0, new EditObjHolder(editObjHolder.get(0).getOriginal(), mCurrentView, editObjHolder.get(0).getStartColor(), editObjHolder.get(0).getEndColor(), editObjHolder.get(0).getFontFace(), editObjHolder.get(0).getRotateX(), changeYRotation, editObjHolder.get(0).getPatternShader()));
                                        } else {
                                            editObjHolder.set(0, new EditObjHolder(editObjHolder.get(0).getOriginal(), mCurrentView, editObjHolder.get(0).getStartColor(), editObjHolder.get(0).getEndColor(), editObjHolder.get(0).getFontFace(), editObjHolder.get(0).getRotateX(), changeYRotation, editObjHolder.get(0).getPatternShader()));
                                        }
                                    }
                                }
                            }
                        } else {
                            if (numObj < currentObj.size()) {
                                for (int c = 0; c < currentObj.size(); c++) {
                                    if (mCurrentView.getmBitmap().equals(currentObj.get(c).getBitmap())) {
                                        editObjHolder.set(c, new EditObjHolder(editObjHolder.get(c).getOriginal(), mCurrentView, editObjHolder.get(c).getStartColor(), editObjHolder.get(c).getEndColor(), editObjHolder.get(c).getFontFace(), editObjHolder.get(c).getRotateX(), changeYRotation, editObjHolder.get(c).getPatternShader()));
                                    }
                                }
                                isTextSticker = false;
                            }
                        }
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, "Rotate x onStartTrackingTouch is enable ");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, "Rotate x onStopTrackingTouch is enable and onStartTrackingTouch is disable ");
            }
        });


        seek_opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Reacts to user drags only; a value of 75 gives the current view alpha 0.75.
                if (b) {
                    Log.e(TAG, "opacity  value is " + i);

                    mCurrentView.animate().alpha(i / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, "opacity  onStartTrackingTouch is enable ");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, "opacity  onStopTrackingTouch is enable and onStartTrackingTouch is disable ");
            }
        });
        // Switches the background pager to page 0 and shows its tab pressed; the pager's adapter
        // is set by the Background button.
        txt_bg_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_background_add.setImageDrawable(getResources().getDrawable(R.drawable.add_image_button));
                txt_bg_tab.setImageDrawable(getResources().getDrawable(R.drawable.image_press_button));
                txt_bgColor_tab.setImageDrawable(getResources().getDrawable(R.drawable.smoke_button));
                background_viewPager.setCurrentItem(0);
            }
        });
        // Switches to page 1 of the background pager and shows its tab pressed.
        txt_bgColor_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_background_add.setImageDrawable(getResources().getDrawable(R.drawable.add_image_button));
                txt_bg_tab.setImageDrawable(getResources().getDrawable(R.drawable.image_button));
                txt_bgColor_tab.setImageDrawable(getResources().getDrawable(R.drawable.smoke_press_button));
                background_viewPager.setCurrentItem(1);
            }
        });

        txt_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetClickImag();
                txt_frame.setImageDrawable(getResources().getDrawable(R.drawable.frame_press_button));
                txt_title.setText("Frame");
                pattern_layout.setVisibility(View.INVISIBLE);
                shadow_layout.setVisibility(View.INVISIBLE);
                rotation_layout.setVisibility(View.INVISIBLE);
                fonts_layout.setVisibility(View.INVISIBLE);
                sticker_layout.setVisibility(View.INVISIBLE);
                smoke_layout.setVisibility(View.INVISIBLE);
                Frame_layout.setVisibility(View.VISIBLE);
                Background_img_layout.setVisibility(View.INVISIBLE);
                single_color_layout.setVisibility(View.INVISIBLE);
                gradient_layout.setVisibility(View.INVISIBLE);
                layout_tool.setVisibility(View.VISIBLE);
                layout_bg_tool.setVisibility(View.VISIBLE);
            }
        });


        txt_3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetClickImag();
                txt_3d.setImageDrawable(getResources().getDrawable(R.drawable.press_3d_button));
                txt_title.setText("3D");
                pattern_layout.setVisibility(View.INVISIBLE);
                shadow_layout.setVisibility(View.INVISIBLE);
                rotation_layout.setVisibility(View.VISIBLE);
                fonts_layout.setVisibility(View.INVISIBLE);
                sticker_layout.setVisibility(View.INVISIBLE);
                smoke_layout.setVisibility(View.INVISIBLE);
                Frame_layout.setVisibility(View.INVISIBLE);
                gradient_layout.setVisibility(View.INVISIBLE);
                Background_img_layout.setVisibility(View.INVISIBLE);
                single_color_layout.setVisibility(View.INVISIBLE);
                layout_tool.setVisibility(View.VISIBLE);
                layout_bg_tool.setVisibility(View.VISIBLE);
            }
        });


        // Opening the font panel sets isFontLayoutOn, which makes later setCurrentEdit calls keep
        // the panels as they are when a new view is made.
        txt_fonts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetClickImag();
                txt_fonts.setImageDrawable(getResources().getDrawable(R.drawable.fonts_press_button));
                txt_title.setText("Fonts");
                isFontLayoutOn = true;
                pattern_layout.setVisibility(View.INVISIBLE);
                shadow_layout.setVisibility(View.INVISIBLE);
                fonts_layout.setVisibility(View.VISIBLE);
                sticker_layout.setVisibility(View.INVISIBLE);
                rotation_layout.setVisibility(View.INVISIBLE);
                smoke_layout.setVisibility(View.INVISIBLE);
                Frame_layout.setVisibility(View.INVISIBLE);
                Background_img_layout.setVisibility(View.INVISIBLE);
                single_color_layout.setVisibility(View.INVISIBLE);
                gradient_layout.setVisibility(View.INVISIBLE);
                layout_tool.setVisibility(View.VISIBLE);
                layout_bg_tool.setVisibility(View.VISIBLE);
            }
        });


        txt_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetClickImag();
                txt_sticker.setImageDrawable(getResources().getDrawable(R.drawable.sticker_press_button));
                txt_title.setText("Sticker");
                pattern_layout.setVisibility(View.INVISIBLE);
                shadow_layout.setVisibility(View.INVISIBLE);
                rotation_layout.setVisibility(View.INVISIBLE);
                fonts_layout.setVisibility(View.INVISIBLE);
                sticker_layout.setVisibility(View.VISIBLE);
                smoke_layout.setVisibility(View.INVISIBLE);
                Frame_layout.setVisibility(View.INVISIBLE);
                Background_img_layout.setVisibility(View.INVISIBLE);
                single_color_layout.setVisibility(View.INVISIBLE);
                gradient_layout.setVisibility(View.INVISIBLE);
                layout_tool.setVisibility(View.VISIBLE);
                layout_bg_tool.setVisibility(View.VISIBLE);

            }
        });


        txt_smoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetClickImag();
                txt_smoke.setImageDrawable(getResources().getDrawable(R.drawable.color_press_button));
                txt_title.setText("Smoke");
                pattern_layout.setVisibility(View.INVISIBLE);
                shadow_layout.setVisibility(View.INVISIBLE);
                rotation_layout.setVisibility(View.INVISIBLE);
                fonts_layout.setVisibility(View.INVISIBLE);
                Frame_layout.setVisibility(View.INVISIBLE);
                sticker_layout.setVisibility(View.INVISIBLE);
                smoke_layout.setVisibility(View.VISIBLE);
                Background_img_layout.setVisibility(View.INVISIBLE);
                single_color_layout.setVisibility(View.INVISIBLE);
                gradient_layout.setVisibility(View.INVISIBLE);
                layout_tool.setVisibility(View.VISIBLE);
                layout_bg_tool.setVisibility(View.VISIBLE);
            }
        });
        // Starts the Crop library's image picker; the result returns to onActivityResult with
        // Crop.REQUEST_PICK, and this path does not set isFromBackground.
        txt_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetClickImag();
                txt_photo.setImageDrawable(getResources().getDrawable(R.drawable.photo_press_button));
                txt_title.setText("Photo");
                Crop.pickImage(main_name_art_activity.this);

            }
        });
        // Shows the background panel with the image tab pressed and builds a fresh pager adapter
        // on each tap.
        txt_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetClickImag();
                txt_background_add.setImageDrawable(getResources().getDrawable(R.drawable.add_image_button));
                txt_bg_tab.setImageDrawable(getResources().getDrawable(R.drawable.image_press_button));
                txt_bgColor_tab.setImageDrawable(getResources().getDrawable(R.drawable.smoke_button));
                txt_background.setImageDrawable(getResources().getDrawable(R.drawable.background_press_button));
                txt_title.setText("Background");
                pattern_layout.setVisibility(View.INVISIBLE);
                shadow_layout.setVisibility(View.INVISIBLE);
                rotation_layout.setVisibility(View.INVISIBLE);
                fonts_layout.setVisibility(View.INVISIBLE);
                sticker_layout.setVisibility(View.INVISIBLE);
                Frame_layout.setVisibility(View.INVISIBLE);
                smoke_layout.setVisibility(View.INVISIBLE);
                Background_img_layout.setVisibility(View.VISIBLE);
                single_color_layout.setVisibility(View.INVISIBLE);
                gradient_layout.setVisibility(View.INVISIBLE);
                layout_tool.setVisibility(View.VISIBLE);
                layout_bg_tool.setVisibility(View.VISIBLE);
                // The add-image listener is attached again on each tap of Background and replaces
                // the earlier one.
                txt_background_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        txt_background_add.setImageDrawable(getResources().getDrawable(R.drawable.add_image_press_button));
                        txt_bg_tab.setImageDrawable(getResources().getDrawable(R.drawable.image_button));
                        txt_bgColor_tab.setImageDrawable(getResources().getDrawable(R.drawable.smoke_button));
                        isFromBackground = true;
                        // The flag set above routes the picked image to the background instead of
                        // the crop flow; onActivityResult also checks request code 1.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 1);
                    }
                });
                bg_viewPage_Adapter = new BackgroundViewPagerAdapter(getSupportFragmentManager());
                background_viewPager.setAdapter(bg_viewPage_Adapter);
                // A limit of 2 keeps both pager pages alive while the user switches between them.
                background_viewPager.setOffscreenPageLimit(2);
            }
        });

        // Opens the colour panel and builds an eight-column grid from the colour asset names and
        // their decoded previews.
        txt_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetClickImag();
                txt_color.setImageDrawable(getResources().getDrawable(R.drawable.up_color_press_button));
                txt_title.setText("Color");
                isColorLayoutOn = true;
                pattern_layout.setVisibility(View.INVISIBLE);
                shadow_layout.setVisibility(View.INVISIBLE);
                rotation_layout.setVisibility(View.INVISIBLE);
                fonts_layout.setVisibility(View.INVISIBLE);
                Frame_layout.setVisibility(View.INVISIBLE);
                sticker_layout.setVisibility(View.INVISIBLE);
                smoke_layout.setVisibility(View.INVISIBLE);
                Background_img_layout.setVisibility(View.INVISIBLE);
                single_color_layout.setVisibility(View.VISIBLE);
                gradient_layout.setVisibility(View.INVISIBLE);
                layout_tool.setVisibility(View.VISIBLE);
                layout_bg_tool.setVisibility(View.VISIBLE);
                newColorBit = colorBitmap();
                GridLayoutManager manager = new GridLayoutManager(context, 8, GridLayoutManager.VERTICAL, false);
                color_Recycle.setLayoutManager(manager);
                ColorAdapter adapter = new ColorAdapter(context, bg_colors, main_name_art_activity.this, newColorBit);
                color_Recycle.setAdapter(adapter);
            }
        });
        // Opens the gradient panel with a four-column grid of gradient previews. onCreate clicks
        // this button once, so this is the first panel shown.
        txt_gradient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetClickImag();
                txt_gradient.setImageDrawable(getResources().getDrawable(R.drawable.gradient_press_button));
                txt_title.setText("Gradient");
                shadow_layout.setVisibility(View.INVISIBLE);
                fonts_layout.setVisibility(View.INVISIBLE);
                Frame_layout.setVisibility(View.INVISIBLE);
                sticker_layout.setVisibility(View.INVISIBLE);
                rotation_layout.setVisibility(View.INVISIBLE);
                smoke_layout.setVisibility(View.INVISIBLE);
                Background_img_layout.setVisibility(View.INVISIBLE);
                single_color_layout.setVisibility(View.GONE);
                gradient_layout.setVisibility(View.VISIBLE);
                layout_tool.setVisibility(View.VISIBLE);
                layout_bg_tool.setVisibility(View.VISIBLE);
                pattern_layout.setVisibility(View.INVISIBLE);
                newBackBit = gradientBitmap();
                GridLayoutManager manager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
                gradient_Recycle.setLayoutManager(manager);
                GradientAdapter adapter = new GradientAdapter(context, gradientFile, main_name_art_activity.this, newBackBit);
                gradient_Recycle.setAdapter(adapter);

            }
        });
        txt_Add_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetClickImag();
                txt_Add_text.setImageDrawable(getResources().getDrawable(R.drawable.text_press_button));
                txt_title.setText("Add Text");

                final Dialog dialog = new Dialog(context, R.style.Theme_myTheme);
                View view = LayoutInflater.from(context).inflate(R.layout.add_text_layout, null);
                dialog.setContentView(view);
                dialog.show();
                TextView txt_add_text_title = view.findViewById(R.id.txt_add_text_title);
                ConstraintLayout mainLayout = view.findViewById(R.id.mainLayout);
                ImageView ic_close = view.findViewById(R.id.ic_close);
                ImageView img_line_pop = view.findViewById(R.id.img_line_pop);
                EditText edt_name_holder = view.findViewById(R.id.edt_name_holder);
                ImageView btn_submit = view.findViewById(R.id.btn_submit);

                Ui.setHeightWidth(context, ic_close, 64, 64);
                Ui.setMargins(context, ic_close, 0, 47, 51, 0);

                Ui.setHeightWidth(context, edt_name_holder, 759, 159);
                Ui.setMarginTop(context, edt_name_holder, 75);

                Ui.setHeightWidth(context, btn_submit, 422, 118);

                Ui.setHeightWidth(context, mainLayout, 892, 660);

                Ui.setHeightWidth(context, img_line_pop, 802, 4);
                Ui.setMarginTop(context, txt_add_text_title, 47);
                Ui.setMargins(context, txt_add_text_title, 0, 47, 51, 0);


                // Empty input adds nothing and leaves the dialog open. The text is upper-cased and
                // added at the end of previousData, currentObj and editObjHolder around
                // addStickerView, so the three lists gain one entry each at the same index;
                // currentObj.add must follow addStickerView, which sets tempBitmap for the new
                // view.
                btn_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String tempString = edt_name_holder.getText().toString().toUpperCase();
                        if (tempString != null) {
                            if (!tempString.isEmpty()) {
                                numObj = numObj + 1;
                                isTextSticker = true;
                                first_name_Art_Activity.previousData.add(tempString);
                                mySticker = textAsBitmap(tempString, fontSize, Color.WHITE, Typeface.SANS_SERIF);
                                addStickerView();
                                currentObj.add(new ObjectHolder(numObj, tempBitmap));
                                // The new view is stored as the sticker's original view, whose
                                // bitmap pattern entry 0 later restores.
                                editObjHolder.add(new EditObjHolder(mCurrentView, null));
                                dialog.dismiss();
                            }
                        }
                    }
                });

                ic_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        img_Background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        // Asks before leaving: discard returns to first_name_Art_Activity and finishes, while keep
        // and close only dismiss the dialog. The sizes are applied after show.
        txt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater inflater = LayoutInflater.from(context);
                final Dialog dialog = new Dialog(context, R.style.Theme_myTheme);
                View view = inflater.inflate(R.layout.exit_layout, null);
                dialog.setContentView(view);
                ImageView btn_discard = view.findViewById(R.id.btn_discard);
                ImageView btn_keep = view.findViewById(R.id.btn_keep);
                ImageView ic_close = view.findViewById(R.id.ic_close);
                ImageView img_line_save = view.findViewById(R.id.img_line_save);
                ImageView show_img = view.findViewById(R.id.show_img);
                ConstraintLayout lay_constrain = view.findViewById(R.id.lay_constrain);
                TextView label_save = view.findViewById(R.id.label_save);
                TextView label_sub = view.findViewById(R.id.label_sub);

                btn_discard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(context,first_name_Art_Activity.class);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }
                });
                btn_keep.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                ic_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                Ui.setHeightWidth(context, lay_constrain, 892, 806);
                Ui.setMargins(context, label_save, 57, 59, 0, 0);
                Ui.setHeightWidth(context, ic_close, 64, 64);
                Ui.setMargins(context, ic_close, 0, 0, 51, 0);
                Ui.setHeightWidth(context, img_line_save, 826, 4);
                Ui.setMargins(context, img_line_save, 0, 47, 0, 0);
                Ui.setHeightWidth(context, show_img, 190, 146);
                Ui.setMargins(context, show_img, 0, 58, 0, 0);
                Ui.setHeightWidth(context, label_sub, 550, 106);
                Ui.setMargins(context, label_sub, 0, 65, 0, 0);
                Ui.setHeightWidth(context, btn_discard, 358, 118);
                Ui.setHeightWidth(context, btn_keep, 358, 118);
            }
        });
        txt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ends edit mode on the current view before the preview is drawn from stickerView.
                mCurrentView.setInEdit(false);
                LayoutInflater inflater = LayoutInflater.from(context);
                final Dialog dialog = new Dialog(context, R.style.Theme_myTheme);
                View view = inflater.inflate(R.layout.save_layout, null);
                dialog.setContentView(view);

                TextView label_save = view.findViewById(R.id.label_save);
                ImageView ic_close = view.findViewById(R.id.ic_close);
                ImageView img_line_save = view.findViewById(R.id.img_line_save);
                ImageView img_main = view.findViewById(R.id.img_main);
                ConstraintLayout lay_main_pop = view.findViewById(R.id.lay_main_pop);
                ImageView btn_export = view.findViewById(R.id.btn_export);
                ImageView btn_watermark = view.findViewById(R.id.btn_watermark);

                // The preview is a screenShot of stickerView at its on-screen size.
                img_main.setImageBitmap(screenShot(stickerView));

                // The watermark button shows a notice and closes the dialog; the image is left as
                // it is.
                btn_watermark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(main_name_art_activity.this, "Wait You Have To Watch 30 Sec Ads", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                btn_export.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The Runnable runs on the main thread 2000 ms later, after the progress
                        // dialog is on screen.
                        mProgressDialog.show();
                        Handler handler=new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mCurrentView != null) {
                                    mCurrentView.setInEdit(false);
                                }
                                // Turning the cache off drops any older cached bitmap, so turning
                                // it on and building again captures the stickers as they are now.
                                stickerView.setDrawingCacheEnabled(false);
                                stickerView.setDrawingCacheEnabled(true);
                                stickerView.buildDrawingCache();

                                final Bitmap bitmap = stickerView.getDrawingCache();

                                File file1 = new File(getApplicationContext().getExternalFilesDir("") + "/NameArt/MyCreation/");
                                if (!file1.exists()) {
                                    file1 = new File("/storage/emulated/0/Android/data/com.example.name_art_maker/files/NameArt/MyCreation/");
                                    file1.mkdirs();
                                }

                                File file = new File(Environment.getExternalStorageDirectory() + "/NameArt/MyCreation/");
                                if (!file.exists()) {
                                    file.mkdirs();
                                }

                                // The file name is the current time in milliseconds, so a clock
                                // value of 12345 gives 12345.jpg and later exports get later
                                // names.
                                String timeStamp = String.valueOf(System.currentTimeMillis());
                                String fileName = timeStamp + ".jpg";

                                // The JPEG goes into NameArt/MyCreation under the external storage
                                // root, which mkdirs creates when missing.
                                final File imgFile = new File(file.getAbsolutePath(), fileName);
                                try {
                                    FileOutputStream outputStream = new FileOutputStream(imgFile);
                                    // Quality 100 is the highest JPEG setting. A failed write is
                                    // printed and told, and the editor stays open.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                    outputStream.flush();
                                    outputStream.close();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    mProgressDialog.dismiss();
                                    Toast.makeText(context, "The picture could not be saved", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // With an ad loaded, the move to MyCreationViewPageActivity waits
                                // until the ad closes; otherwise it happens at once. In both cases
                                // the file path travels as the "path" extra.
                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdClosed() {
                                            Intent intent = new Intent(context, MyCreationViewPageActivity.class);
                                            intent.putExtra("path", imgFile.getAbsolutePath());
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                    interstitialAd.show();
                                } else {
                                    Intent intent = new Intent(context, MyCreationViewPageActivity.class);
                                    intent.putExtra("path", imgFile.getAbsolutePath());
                                    startActivity(intent);
                                    finish();
                                }


                                // Dismissed right after the ad is shown or the next screen is
                                // started.
                                mProgressDialog.dismiss();

                                // Asks the media scanner to index the new file so gallery apps can
                                // list it.
                                MediaScannerConnection.scanFile(context, new String[]{imgFile.getAbsolutePath()},
                                        new String[]{"image/*"}, null);
                            }
                        },2000);

                    }
                });
                ic_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                Ui.setMargins(context, label_save, 295, 49, 177, 0);
                Ui.setHeightWidth(context, lay_main_pop, 892, 1230);
                Ui.setMarginTop(context, lay_main_pop, 49);
                Ui.setHeightWidth(context, ic_close, 64, 64);
                Ui.setMargins(context, ic_close, 0, 49, 51, 0);
                Ui.setHeightWidth(context, img_line_save, 826, 4);
                Ui.setMargins(context, img_line_save, 0, 47, 0, 0);
                Ui.setHeightWidth(context, img_main, 803, 607);
                Ui.setHeightWidth(context, btn_export, 800, 118);
                Ui.setHeightWidth(context, btn_watermark, 800, 118);
                Ui.setMargins(context, btn_watermark, 0, 31, 0, 91);
                dialog.show();
            }

        });
    }

    HorizontalScrollView horizontal_scoll;
    ImageView txt_shadow, txt_3d, txt_pattern;
    ConstraintLayout pattern_layout, rotation_layout, background_opt;
    ConstraintLayout fonts_layout, sticker_layout, Frame_layout, smoke_layout, Background_img_layout;
    ConstraintLayout layout_tool, layout_bg_tool;
    ImageView txt_fonts;
    TextView label_gap, label_shadow_opacity;
    RecyclerView fonts_recycler, title_pattern_sticker;
    /**
     * Rotation, opacity and shadow sliders, looked up in init and wired in clickListener.
     */
    SeekBar seek_rotateX, seek_rotateY, seek_opacity, shadow_gap, shadow_opacity;
    ImageView txt_sticker, txt_Add_text, txt_smoke, txt_background, txt_background_add;
    ImageView txt_back;
    TextView label_rotateX, label_rotateY, label_opacity, txt_title;
    RecyclerView Frame_recycler, color_Recycle, gradient_Recycle, title_recycle_sticker, smoke_recycler;
    ConstraintLayout single_color_layout, gradient_layout;

    ImageView txt_save;
    ImageView secondImage, imgFrame;
    RelativeLayout  main;
    ImageView txt_photo;
    ImageView txt_color, txt_gradient;

    InterstitialAd interstitialAd;

    /**
     * Creates the interstitial shown after export, with the unit id from resources and a request
     * built by ConsentSDK; onCreate calls it first so the ad can load while the user edits.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_main_name_art_id));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Looks up the view fields; it must run after setContentView, and clickListener and setSize
     * rely on what it finds.
     */
    public void init() {
        // FLAG_FULLSCREEN hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        horizontal_scoll = findViewById(R.id.horizontal_scoll);
        background_opt = findViewById(R.id.background_opt);

        txt_title = findViewById(R.id.txt_title);
        gradient_Recycle = findViewById(R.id.gradient_recycle);
        txt_pattern = findViewById(R.id.txt_pattern);
        title_pattern_sticker = findViewById(R.id.title_pattern_sticker);
        pattern_layout = findViewById(R.id.pattern_layout);

        txt_shadow = findViewById(R.id.txt_shadow);
        label_gap = findViewById(R.id.label_gap);
        label_shadow_opacity = findViewById(R.id.label_shadow_opacity);
        shadow_layout = findViewById(R.id.shadow_layout);
        shadow_gap = findViewById(R.id.shadow_gap);
        shadow_opacity = findViewById(R.id.shadow_opacity);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        addImage=findViewById(R.id.addImage);
        txt_3d = findViewById(R.id.txt_3d);
        rotation_layout = findViewById(R.id.rotation_layout);
        seek_rotateX = findViewById(R.id.seek_rotateX);
        seek_rotateY = findViewById(R.id.seek_rotateY);
        seek_opacity = findViewById(R.id.seek_opacity);
        label_rotateX = findViewById(R.id.label_rotateX);
        label_rotateY = findViewById(R.id.label_rotateY);
        label_opacity = findViewById(R.id.label_opacity);
        fonts_layout = findViewById(R.id.fonts_layout);
        txt_fonts = findViewById(R.id.txt_fonts);
        fonts_recycler = findViewById(R.id.fonts_recycler);
        stickerView = findViewById(R.id.sticker_view);
        color_Recycle = findViewById(R.id.color_recycle);
        smoke_recycler = findViewById(R.id.smoke_recycler);
        txt_bg_tab = findViewById(R.id.txt_bg_tab);
        txt_bgColor_tab = findViewById(R.id.txt_bgColor_tab);


        secondImage = findViewById(R.id.secondImage);
        imgFrame = findViewById(R.id.imgFrame);
        frame = findViewById(R.id.frame);
        main = findViewById(R.id.main);
        save = findViewById(R.id.save);

        //Frame
        txt_frame = findViewById(R.id.txt_frame);
        Frame_recycler = findViewById(R.id.Frame_recycler);
        Frame_layout = findViewById(R.id.Frame_layout);

        //sticker
        sticker_layout = findViewById(R.id.sticker_layout);
        txt_sticker = findViewById(R.id.txt_sticker);
        title_recycle_sticker = findViewById(R.id.title_recycle_sticker);


        txt_smoke = findViewById(R.id.txt_smoke);
        smoke_layout = findViewById(R.id.smoke_layout);
        txt_Add_text = findViewById(R.id.txt_Add_text);


        Background_img_layout = findViewById(R.id.Background_img_layout);
        txt_background_add = findViewById(R.id.txt_background_add);
        background_viewPager = findViewById(R.id.background_viewPager);
        img_Background = findViewById(R.id.img_Background);
        single_color_layout = findViewById(R.id.single_color_layout);
        txt_photo = findViewById(R.id.txt_photo);
        txt_background = findViewById(R.id.txt_background);
        txt_back = findViewById(R.id.txt_back);
        txt_save = findViewById(R.id.txt_Save);
        txt_gradient = findViewById(R.id.txt_gradient);
        txt_color = findViewById(R.id.txt_color);
        layout_tool = findViewById(R.id.layout_tool);
        layout_bg_tool = findViewById(R.id.layout_tool_background);
        gradient_layout = findViewById(R.id.gradient_layout);

    }

    /**
     * Container drawn by the save preview and by the export.
     */
    StickerView stickerView;

    /**
     * Parent of the text, photo and asset sticker views; its child order is kept in step with
     * mViews.
     */
    FrameLayout frame;

    ImageView txt_frame;

    /**
     * Passes fixed dimensions for the header, the tool buttons, the sliders and the option panels;
     * onCreate calls it after init, whose views it reads.
     */
    public void setSize() {
        Ui.setHeightWidth(context, txt_back, 66, 66);
        Ui.setMargins(context, txt_back, 29, 37, 0, 0);
        Ui.setHeightWidth(context, stickerView, 1032, 906);
        Ui.setMargins(context, stickerView, 0, 37, 0, 0);


        Ui.setHeightWidth(context, txt_title, 337, 91);
        Ui.setMargins(context, txt_title, 233, 29, 145, 0);
        Ui.setHeightWidth(context, txt_save, 168, 74);
        Ui.setMargins(context, txt_save, 0, 29, 37, 0);
        Ui.setHeightWidth(context, stickerView, 1032, 906);
        Ui.setMargins(context, stickerView, 0, 37, 0, 0);

        Ui.setHeight(context, layout_tool, 167);
        Ui.setHeight(context, layout_bg_tool, 167);

        Ui.setHeightWidth(context, txt_gradient, 180, 170);
        Ui.setMargins(context, txt_gradient, 0, 0, 47, 0);

        Ui.setHeightWidth(context, txt_pattern, 180, 170);
        Ui.setMargins(context, txt_pattern, 0, 0, 47, 0);

        Ui.setHeightWidth(context, txt_color, 180, 170);
        Ui.setMargins(context, txt_color, 0, 0, 47, 0);

        Ui.setHeightWidth(context, txt_fonts, 180, 170);
        Ui.setMargins(context, txt_fonts, 0, 0, 47, 0);

        Ui.setHeightWidth(context, txt_sticker, 180, 170);
        Ui.setMargins(context, txt_sticker, 0, 0, 47, 0);

        Ui.setHeightWidth(context, txt_shadow, 180, 170);
        Ui.setMargins(context, txt_shadow, 0, 0, 47, 0);

        Ui.setHeightWidth(context, txt_3d, 180, 170);
        Ui.setMargins(context, txt_3d, 0, 0, 47, 0);

        Ui.setHeightWidth(context, txt_background, 180, 170);
        Ui.setMargins(context, txt_background, 0, 0, 47, 0);

        Ui.setHeightWidth(context, txt_smoke, 180, 170);
        Ui.setMargins(context, txt_smoke, 0, 0, 47, 0);

        Ui.setHeightWidth(context, txt_frame, 180, 170);
        Ui.setMargins(context, txt_frame, 0, 0, 47, 0);

        Ui.setHeightWidth(context, txt_Add_text, 180, 170);
        Ui.setMargins(context, txt_Add_text, 0, 0, 47, 0);

        Ui.setHeightWidth(context, txt_photo, 180, 170);
        Ui.setMargins(context, txt_photo, 0, 0, 47, 0);

        Ui.setMargins(context, label_gap, 0, 43, 0, 0);
        Ui.setMargins(context, label_shadow_opacity, 0, 40, 0, 65);
        Ui.setWidth(context, shadow_gap, 810);
        Ui.setWidth(context, shadow_opacity, 810);

        Ui.setHeight(context, shadow_layout, 230);
        Ui.setMargins(context, shadow_layout, 0, 270, 0, 0);
        Ui.setWidth(context, seek_rotateX, 810);
        Ui.setWidth(context, seek_rotateY, 810);
        Ui.setWidth(context, seek_opacity, 810);

        Ui.setHeightWidth(context, gradient_layout, 1031, 491);
        Ui.setMargins(context, gradient_layout, 0, 55, 0, 0);


        Ui.setHeightWidth(context, pattern_layout, 1031, 451);
        Ui.setMargins(context, pattern_layout, 0, 55, 0, 0);

        Ui.setHeightWidth(context, single_color_layout, 1031, 451);
        Ui.setMargins(context, single_color_layout, 0, 55, 0, 0);

        Ui.setHeightWidth(context, fonts_layout, 1031, 451);
        Ui.setMargins(context, fonts_layout, 0, 55, 0, 0);

        Ui.setHeightWidth(context, Background_img_layout, 1031, 451);
        Ui.setMargins(context, Background_img_layout, 0, 55, 0, 0);


        Ui.setHeight(context, shadow_layout, 230);
        Ui.setMargins(context, shadow_layout, 0, 227, 0, 0);


        Ui.setMargins(context, background_opt, 0, 19, 0, 0);


        Ui.setHeight(context, rotation_layout, 356);
        Ui.setMargins(context, rotation_layout, 0, 55, 0, 0);

        Ui.setHeightWidth(context, txt_background_add, 318, 96);

        Ui.setHeightWidth(context, txt_bg_tab, 318, 96);
        Ui.setHeightWidth(context, txt_bgColor_tab, 318, 96);
        Ui.setHeight(context, background_viewPager, 357);
        Ui.setMarginTop(context, background_viewPager, 33);


        Ui.setHeightWidth(context, Frame_layout, 1031, 451);
        Ui.setMargins(context, Frame_layout, 0, 55, 0, 0);
        Ui.setHeightWidth(context, sticker_layout, 1031, 451);
        Ui.setMargins(context, sticker_layout, 0, 55, 0, 0);
        Ui.setHeight(context, title_recycle_sticker, 116);
        Ui.setHeight(context, horizontal_scoll, 500);

        Ui.setHeightWidth(context, smoke_layout, 1031, 451);
        Ui.setMargins(context, smoke_layout, 0, 55, 0, 0);

    }

    ImageView img_Background;
    ImageView txt_bg_tab, txt_bgColor_tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the screen in a fixed order: layout, ad, context, views, listeners, sizes and the
        // first sticker from mySticker, then the asset lists and the adapters that read them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_name_art_activity);
        loadInterstitial();
        context = main_name_art_activity.this;
        //initialize
        init();
        //Click Listeners
        clickListener();
        //set the size
        setSize();
        // First addStickerView call: isFirstSticker makes it seed index 0 of currentObj and
        // editObjHolder.
        addStickerView();
        Intent intent = getIntent();
        // The extra is compared with each entry of previousData; with an empty list the loop body
        // does not run and nothing is added.
        String previousNameString = intent.getStringExtra("name");
        if (previousNameString != null) {
            for (int i = 0; i < first_name_Art_Activity.previousData.size(); i++) {
                if (first_name_Art_Activity.previousData.get(i).equals(previousNameString)) {
                    Log.e(TAG, "same item not added in list ");
                } else {
                    first_name_Art_Activity.previousData.add(previousNameString);
                }
            }
        }
        // setCancelable(false) keeps a back press from closing the dialog during the write.
        mProgressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Saving...");
        // Asset listing failures are only logged
        try {
            // A failed listing is logged, and the arrays from the failing call on keep their null
            // value.
            folder = StickerFolder();
            smokeFile = smokeFile();
            file = frameFile();
            background_File = getBackground_File();
            bg_colors = getBackground_color();
            fontFile = fontFile();
            gradientFile = gradientFolder();
            patternFile = patternFolder();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        //gradient click
        txt_gradient.performClick();

        //pattern adapter
        GridLayoutManager manager = new GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false);
        // Pattern grid with seven columns; taps arrive in onPatternClick.
        PatternAdapter adapter = new PatternAdapter(context, patternFile, this);
        title_pattern_sticker.setLayoutManager(manager);
        title_pattern_sticker.setAdapter(adapter);


        //Fonts Adapter
        GridLayoutManager manager2 = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        // Font grid with four columns; taps arrive in onFontsClick with the loaded Typeface.
        FontsAdapter adapter2 = new FontsAdapter(context, fontFile, this);
        fonts_recycler.setLayoutManager(manager2);
        fonts_recycler.setAdapter(adapter2);

        // Frame Recycle
        GridLayoutManager manager21 = new GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false);
        // Frame grid with seven columns over the frame file names.
        FrameAdapter adapter21 = new FrameAdapter(context, file, this);
        Frame_recycler.setLayoutManager(manager21);
        Frame_recycler.setAdapter(adapter21);
        // Sticker Title Adapter
        LinearLayoutManager manager3 = new LinearLayoutManager(context);
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal row of sticker folder titles; taps arrive in onTitleClick.
        StickerTitleAdapter adapter3 = new StickerTitleAdapter(context, folder, this);
        title_recycle_sticker.setLayoutManager(manager3);
        title_recycle_sticker.setAdapter(adapter3);
        //All Tab sticker
        LayoutInflater inflater = LayoutInflater.from(main_name_art_activity.this);
        LinearLayout sticker_recycle_layout = findViewById(R.id.sticker_recycle_layout);
        Ui.setPadding(context, sticker_recycle_layout, 10);
        View view2 = inflater.inflate(R.layout.all_sticker_layout, null);

        // The first folder's stickers are shown before any tab is tapped, built the same way as in
        // onTitleClick; this needs at least one folder under Main.
        RecyclerModelClass recyclerModelClass = new RecyclerModelClass(context, folder[0], view2, folder, this);
        recyclerModelClasse.add(recyclerModelClass);
        sticker_recycle_layout.removeAllViews();
        sticker_recycle_layout.addView(view2);

        //---------Color and Smoke ---------//
        GridLayoutManager manager5 = new GridLayoutManager(context, 8, GridLayoutManager.VERTICAL, false);
        // Smoke grid with eight columns, built from the colour name list.
        SmokeAdapter smokeAdapter = new SmokeAdapter(context, bg_colors);
        smoke_recycler.setAdapter(smokeAdapter);
        smoke_recycler.setLayoutManager(manager5);
        Log.e(TAG, "smoke file in Assests " + smokeFile.length);
    }

    /**
     * Decodes each file under All Gradient Color into a preview bitmap; a name a.png gives the
     * path All Gradient Color/a.png. The builder is cleared in both the success and the failure
     * branch, so a file that fails to open is skipped and the next path does not carry its text.
     */
    public List<Bitmap> gradientBitmap() {
        AssetManager assetManager = getAssets();
        StringBuilder stringBuilder = new StringBuilder();
        Bitmap tempBit;
        for (int i = 0; i < gradientFile.length; i++) {
            stringBuilder.append("All Gradient Color");
            stringBuilder.append("/");
            stringBuilder.append(gradientFile[i]);
            // try-with-resources closes each asset stream once it is decoded.
            try (InputStream istr = assetManager.open(stringBuilder.toString())) {
                tempBit = BitmapFactory.decodeStream(istr);
                bitmaps.add(tempBit);
                stringBuilder.setLength(0);
            } catch (IOException e) {
                e.printStackTrace();
                stringBuilder.setLength(0);
            }
        }
        return bitmaps;
    }

    /**
     * Same as gradientBitmap for the All Color folder, appending to colorBitmaps.
     */
    public List<Bitmap> colorBitmap() {
        AssetManager assetManager = getAssets();
        StringBuilder stringBuilder = new StringBuilder();
        Bitmap tempBit;
        for (int j = 0; j < bg_colors.length; j++) {
            stringBuilder.append("All Color");
            stringBuilder.append("/");
            stringBuilder.append(bg_colors[j]);

            try (InputStream inst = assetManager.open(stringBuilder.toString())) {
                tempBit = BitmapFactory.decodeStream(inst);
                colorBitmaps.add(tempBit);
                stringBuilder.setLength(0);
            } catch (IOException e) {
                e.printStackTrace();
                stringBuilder.setLength(0);
            }

        }
        return colorBitmaps;
    }


    /**
     * Lists the gradient asset names; an IOException goes up to the try block in onCreate, as it
     * does for the listing methods below.
     */
    public String[] gradientFolder() throws IOException {
        String[] files = getAssets().list("All Gradient Color");
        Log.e(TAG, " number of folder in Gradient folder " + files.length);
        return files;
    }

    public String[] patternFolder() throws IOException {
        String[] files = getAssets().list("All Pattern");
        Log.e(TAG, " number of file in patter Folder " + files.length);
        return files;
    }

    public String[] StickerFolder() throws IOException {
        // Keeps the listing order of the Main folder, so entries "Love" and "Love/a.png" give the
        // single title "Love". The result is also kept in stickerTitle, which onTitleClick reads.
        stickerTitle = getAssets().list("Main");
        // Robolectric's asset manager also lists the files inside the folders, as "folder/file":
        // keep each folder name once.
        Set<String> folderNames = new LinkedHashSet<>();
        for (String entry : stickerTitle) {
            folderNames.add(entry.split("/")[0]);
        }
        stickerTitle = folderNames.toArray(new String[0]);
        Log.e(TAG, " number of folder in Main folder " + stickerTitle.length);
        return stickerTitle;
    }

    public String[] fontFile() throws IOException {
        String[] files = getAssets().list("All Fonts");
        Log.e(TAG, " number of file in fonts folder " + files.length);
        return files;
    }

    public String[] frameFile() throws IOException {
        String[] files = getAssets().list("All Frames");
        Log.e(TAG, " number of file in frame folder " + files.length);
        return files;
    }

    public String[] smokeFile() throws IOException {
        String[] files = getAssets().list("All Smoke");
        Log.e(TAG, " number of file in smoke folder " + files.length);
        return files;
    }

    public String[] getBackground_File() throws IOException {
        String[] files = getAssets().list("Background");
        Log.e(TAG, " number of file in background folder " + files.length);
        return files;
    }

    public String[] getBackground_color() throws IOException {
        String[] files = getAssets().list("All Color");
        Log.e(TAG, " number of file in background folder " + files.length);
        return files;
    }

    /**
     * Wraps mySticker in a new view, adds it on top of frame and mViews, and makes it current
     * through setCurrentEdit. The view gets getRefelection(mySticker) unless the pattern block
     * below has already given it an original bitmap, and that bitmap is left in tempBitmap for the
     * caller to store in currentObj. Callers remove the old view before this call and write the
     * lists after it.
     */
    private void addStickerView() {
        nAGYRHAGA_StickerView = new NAGYRHAGA_StickerView(this);
        // patterFirstItem sets isPatternPos alongside onPatternClick's isPatternClick; the view
        // then takes mySticker, the original view's bitmap, as it is. A pattern click without
        // isPatternPos only clears isPatternClick here.
        if (isPatternClick) {
            if (isPatternPos) {
                nAGYRHAGA_StickerView.setBitmap(mySticker);
                isPatternPos = false;
            }
            isPatternClick = false;
        }
        // The first call of the activity also seeds index 0 of currentObj and editObjHolder, which
        // the index-0 redraws pair with previousData index 0.
        if (isFirstSticker) {
            isTextSticker = true;
            isFirstSticker = false;
            firstTimeGap = true;
            tempBitmap = getRefelection(mySticker);
            nAGYRHAGA_StickerView.setBitmap(tempBitmap);
            pattern_layout.setVisibility(View.INVISIBLE);
            // add(0, ...) puts the first sticker ahead of any text added later, and its view is
            // stored as the original for pattern entry 0.
            currentObj.add(0, new ObjectHolder(numObj, tempBitmap));
            editObjHolder.add(new EditObjHolder(nAGYRHAGA_StickerView, null));
            mCurrentView = nAGYRHAGA_StickerView;
            mCurrentView.setInEdit(true);
        } else {
            // A bitmap set by the pattern block above is an original view's, which already has its
            // reflection.
            tempBitmap = nAGYRHAGA_StickerView.getmBitmap() != null ? mySticker : getRefelection(mySticker);
            nAGYRHAGA_StickerView.setBitmap(tempBitmap);
            nAGYRHAGA_StickerView.setInEdit(true);
        }
        // onDeleteClick and the double-tap dialog act on mCurrentView, while onEdit and onTop
        // receive the tapped view.
        nAGYRHAGA_StickerView.setOperationListener(new NAGYRHAGA_StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // A sticker from the assets has no text in the lists, so only its view goes.
                for (onlyForSticker holder : onlyForStickerHolder) {
                    if (mCurrentView.getmBitmap().equals(holder.getBitmap())) {
                        mViews.remove(mCurrentView);
                        frame.removeView(mCurrentView);
                        return;
                    }
                }
                // With a single text sticker, entry 0 is removed from previousData, currentObj and
                // editObjHolder together so the three lists stay aligned.
                if (currentObj.size() == 1) {
                    if (numObj == 0 || isTextSticker) {
                        numObj = numObj - 1;
                        first_name_Art_Activity.previousData.remove(0);
                        currentObj.remove(0);
                        editObjHolder.remove(0);
                        mViews.remove(mCurrentView);
                        frame.removeView(mCurrentView);
                    }
                } else {
                    // With several, the matching index j is removed from all three lists and its
                    // view from frame and mViews.
                    if (numObj < currentObj.size()) {
                        numObj = numObj - 1;
                        for (int j = 0; j < currentObj.size(); j++) {
                            if (mCurrentView.getmBitmap().equals(currentObj.get(j).getBitmap())) {
                                mViews.remove(mCurrentView);
                                frame.removeView(mCurrentView);
                                first_name_Art_Activity.previousData.remove(j);
                                currentObj.remove(j);
                                editObjHolder.remove(j);
                            }
                        }
                    } else {
                        numObj = numObj - 1;
                        mViews.remove(mCurrentView);
                        frame.removeView(mCurrentView);
                    }
                }
            }

            @Override
            public void onEdit(NAGYRHAGA_StickerView nagyrhaga_stickerView) {

                // Classifies the tapped view: a photo bitmap in onlyStickerHolder or an asset
                // bitmap in onlyForStickerHolder sets isStickerLayout, and an asset also sets
                // WantToStickerLay. The asset loop runs second, so when its list is non-empty its
                // result replaces the first loop's.
                for (int i = 0; i < onlyStickerHolder.size(); i++) {
                    if (nagyrhaga_stickerView.getmBitmap().equals(onlyStickerHolder.get(i).getBitmap())) {
                        isStickerLayout = true;
                        break;
                    } else {
                        isStickerLayout = false;
                    }
                }
                for (int a = 0; a < onlyForStickerHolder.size(); a++) {
                    if (nagyrhaga_stickerView.getmBitmap().equals(onlyForStickerHolder.get(a).getBitmap())) {
                        isStickerLayout = true;
                        WantToStickerLay = true;
                        break;
                    } else {
                        WantToStickerLay = false;
                        isStickerLayout = false;
                    }
                }
                // Moves edit mode from the old selection to the tapped view, so one view at a time
                // is in edit.
                mCurrentView.setInEdit(false);
                mCurrentView = nagyrhaga_stickerView;
                mCurrentView.setInEdit(true);
                // Photo and asset stickers hide layout_tool and the option panels, except that an
                // asset opens the sticker panel; text stickers show both toolbars.
                if (isStickerLayout) {
                    if (WantToStickerLay) {
                        resetClickImag();
                        txt_sticker.setImageDrawable(getResources().getDrawable(R.drawable.sticker_press_button));
                        sticker_layout.setVisibility(View.VISIBLE);
                    } else {
                        sticker_layout.setVisibility(View.INVISIBLE);
                    }
                    shadow_layout.setVisibility(View.INVISIBLE);
                    pattern_layout.setVisibility(View.INVISIBLE);
                    rotation_layout.setVisibility(View.INVISIBLE);
                    fonts_layout.setVisibility(View.INVISIBLE);
                    Frame_layout.setVisibility(View.INVISIBLE);
                    smoke_layout.setVisibility(View.INVISIBLE);
                    Background_img_layout.setVisibility(View.INVISIBLE);
                    single_color_layout.setVisibility(View.INVISIBLE);
                    gradient_layout.setVisibility(View.INVISIBLE);
                    layout_tool.setVisibility(View.INVISIBLE);
                    layout_bg_tool.setVisibility(View.VISIBLE);
                } else {
                    layout_tool.setVisibility(View.VISIBLE);
                    layout_bg_tool.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTop(NAGYRHAGA_StickerView nagyrhaga_stickerView) {
                // Moves the view to the end of mViews and to the front of frame so both orders
                // agree. A view already last is left alone; a view missing from the list gives
                // index -1, and the exception from remove is logged.
                int position = mViews.indexOf(nagyrhaga_stickerView);
                try {
                    if (position == mViews.size() - 1) {
                        return;
                    }
                    mViews.add(mViews.remove(position));
                    frame.bringChildToFront(nagyrhaga_stickerView);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            }

            @Override
            public void onDoubleTap(NAGYRHAGA_StickerView stickerView) {
                // Only text stickers reopen the text dialog. The new text keeps the case it was
                // typed in and replaces entry j of previousData in place, so the indexes stay
                // aligned.
                if (!isStickerLayout) {
                    isStickerLayout = false;
                    final Dialog dialog = new Dialog(context, R.style.Theme_myTheme);
                    View view = LayoutInflater.from(context).inflate(R.layout.add_text_layout, null);
                    dialog.setContentView(view);
                    dialog.show();
                    TextView txt_add_text_title = view.findViewById(R.id.txt_add_text_title);
                    ConstraintLayout mainLayout = view.findViewById(R.id.mainLayout);
                    ImageView ic_close = view.findViewById(R.id.ic_close);
                    ImageView img_line_pop = view.findViewById(R.id.img_line_pop);
                    EditText edt_name_holder = view.findViewById(R.id.edt_name_holder);
                    ImageView btn_submit = view.findViewById(R.id.btn_submit);

                    Ui.setHeightWidth(context, ic_close, 64, 64);
                    Ui.setMargins(context, ic_close, 0, 47, 51, 0);

                    Ui.setHeightWidth(context, edt_name_holder, 759, 159);
                    Ui.setMarginTop(context, edt_name_holder, 75);

                    Ui.setHeightWidth(context, btn_submit, 422, 118);

                    Ui.setHeightWidth(context, mainLayout, 892, 660);

                    Ui.setHeightWidth(context, img_line_pop, 802, 4);
                    Ui.setMarginTop(context, txt_add_text_title, 47);
                    Ui.setMargins(context, txt_add_text_title, 0, 47, 51, 0);

                    ic_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    btn_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String temp = edt_name_holder.getText().toString();
                            if (temp != null) {
                                if (!temp.isEmpty()) {
                                    isTextSticker = true;
                                    // The matched sticker is redrawn in white SANS_SERIF, and its
                                    // holder is replaced by a fresh EditObjHolder whose original
                                    // is the new view, so its earlier typeface and effect are not
                                    // carried over.
                                    for (int j = 0; j < currentObj.size(); j++) {
                                        if (mCurrentView.getmBitmap().equals(currentObj.get(j).getBitmap())) {
                                            mViews.remove(mCurrentView);
                                            frame.removeView(mCurrentView);
                                            first_name_Art_Activity.previousData.remove(j);
                                            first_name_Art_Activity.previousData.add(j, temp);
                                            mySticker = textAsBitmap(temp, fontSize, Color.WHITE, Typeface.SANS_SERIF);
                                            addStickerView();
                                            editObjHolder.set(j, new EditObjHolder(mCurrentView, null));
                                            currentObj.set(j, new ObjectHolder(j, tempBitmap));
                                            dialog.dismiss();
                                        }
                                    }
                                }
                            }
                        }
                    });

                }
            }
        });

        // Each view is sized to match the whole frame.
        frame.addView(nAGYRHAGA_StickerView, new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Appending puts the new view on top of the stacking order.
        mViews.add(nAGYRHAGA_StickerView);
        setCurrentEdit(nAGYRHAGA_StickerView);
    }

    /**
     * Turns edit mode off on the old selection and on for the given view. While a panel flag or
     * isStickerLayout is true it returns at that point, leaving panels and toolbars alone;
     * otherwise it clears the flags and shows both toolbars.
     */
    private void setCurrentEdit(NAGYRHAGA_StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        if (isGradientLayoutOn) {
            mCurrentView = stickerView;
            mCurrentView.setInEdit(true);
            return;
        }
        if (isFontLayoutOn) {
            mCurrentView = stickerView;
            mCurrentView.setInEdit(true);
            return;
        }
        if (isShadowLayoutOn) {
            mCurrentView = stickerView;
            mCurrentView.setInEdit(true);
            return;
        }
        if (isPatternLayoutOn) {
            mCurrentView = stickerView;
            mCurrentView.setInEdit(true);
            return;
        }
        if (isColorLayoutOn) {
            mCurrentView = stickerView;
            mCurrentView.setInEdit(true);
            return;
        }
        if (isStickerLayout) {
            mCurrentView = stickerView;
            mCurrentView.setInEdit(true);
            return;
        }
        isGradientLayoutOn = false;
        isStickerLayout = false;
        isShadowLayoutOn = false;
        isPatternLayoutOn = false;
        isColorLayoutOn = false;
        mCurrentView = stickerView;
        mCurrentView.setInEdit(true);
        layout_tool.setVisibility(View.VISIBLE);
        layout_bg_tool.setVisibility(View.VISIBLE);
    }

    NAGYRHAGA_StickerView img_StickerFM;

    /**
     * Builds a view for the cropped photo with no reflection and no text entry. Recording its
     * bitmap in onlyStickerHolder lets a text view's onEdit recognise it, and keeping it out of
     * currentObj keeps the text handlers from matching it.
     */
    private void addImageStickerFromMemory() {
        img_StickerFM = new NAGYRHAGA_StickerView(this);
        img_StickerFM.setBitmap(imgStickerFM);
        onlyStickerHolder.add(new ObjectHolder(numObj, img_StickerFM.getmBitmap()));
        if (mCurrentView != null) {
            // isStickerLayout makes the setCurrentEdit call at the end keep the hidden panels as
            // they are.
            isStickerLayout = true;
        }
        img_StickerFM.setOperationListener(new NAGYRHAGA_StickerView.OperationListener() {
            // A photo's listener removes mCurrentView on delete, does nothing on double tap, and
            // on edit hides the option panels and layout_tool.
            @Override
            public void onDeleteClick() {
                mViews.remove(mCurrentView);
                frame.removeView(mCurrentView);
            }

            @Override
            public void onEdit(NAGYRHAGA_StickerView nagyrhaga_stickerView) {
                mCurrentView.setInEdit(false);
                mCurrentView = nagyrhaga_stickerView;
                mCurrentView.setInEdit(true);
                shadow_layout.setVisibility(View.INVISIBLE);
                pattern_layout.setVisibility(View.INVISIBLE);
                rotation_layout.setVisibility(View.INVISIBLE);
                fonts_layout.setVisibility(View.INVISIBLE);
                sticker_layout.setVisibility(View.INVISIBLE);
                Frame_layout.setVisibility(View.INVISIBLE);
                smoke_layout.setVisibility(View.INVISIBLE);
                Background_img_layout.setVisibility(View.INVISIBLE);
                single_color_layout.setVisibility(View.INVISIBLE);
                gradient_layout.setVisibility(View.INVISIBLE);
                layout_tool.setVisibility(View.INVISIBLE);
                layout_bg_tool.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTop(NAGYRHAGA_StickerView nagyrhaga_stickerView) {
                int position = mViews.indexOf(nagyrhaga_stickerView);
                try {
                    if (position == mViews.size() - 1) {
                        return;
                    }
                    mViews.add(mViews.remove(position));
                    frame.bringChildToFront(nagyrhaga_stickerView);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            }

            @Override
            public void onDoubleTap(NAGYRHAGA_StickerView stickerView) {
            }
        });
        shadow_layout.setVisibility(View.INVISIBLE);
        pattern_layout.setVisibility(View.INVISIBLE);
        rotation_layout.setVisibility(View.INVISIBLE);
        fonts_layout.setVisibility(View.INVISIBLE);
        sticker_layout.setVisibility(View.INVISIBLE);
        Frame_layout.setVisibility(View.INVISIBLE);
        smoke_layout.setVisibility(View.INVISIBLE);
        Background_img_layout.setVisibility(View.INVISIBLE);
        single_color_layout.setVisibility(View.INVISIBLE);
        gradient_layout.setVisibility(View.INVISIBLE);
        layout_tool.setVisibility(View.INVISIBLE);
        layout_bg_tool.setVisibility(View.VISIBLE);

        frame.addView(img_StickerFM, new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mViews.add(img_StickerFM);
        setCurrentEdit(img_StickerFM);
    }

    /**
     * Returns a bitmap 1.5 times as tall as mBit: mBit at the top and its lower half flipped below
     * it, faded from partly opaque to clear. For a 400 by 120 text bitmap and gap 1, the flipped
     * rows 60 to 119 are drawn from y 121 in a 400 by 180 result, so the last reflected row falls
     * outside. Odd heights round down: 101 gives 151.
     */
    public Bitmap getRefelection(Bitmap mBit) {
        final int reflectionGap = 1;
        int mgap;
        // isGapAdded false means the gap slider moved; gapValue is used for this bitmap only and
        // the flag is reset, so the next redraw goes back to the one-pixel gap.
        if (isGapAdded) {
            mgap = reflectionGap;
        } else {
            mgap = gapValue;
            isGapAdded = true;
        }

        int width = mBit.getWidth();
        int height = mBit.getHeight();

        Matrix matrix = new Matrix();

        // Scaling y by -1 turns the copied half upside down.
        matrix.preScale(1, -1);

        // The source rectangle starts at height / 2, so only the lower half of the text is
        // mirrored.
        Bitmap reflectionImage = Bitmap.createBitmap(mBit, 0, height / 2, width, height / 2, matrix, false);

        Bitmap bitmapWithReflection = Bitmap.createBitmap(width, (height + height / 2), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmapWithReflection);
        canvas.drawBitmap(mBit, 0, 0, null);

        canvas.drawBitmap(reflectionImage, 0, height + mgap, null);

        Paint paint = new Paint();
        // The gradient runs from the bottom of the original to the bottom of the result, from
        // alpha 0x99, about 60 percent, down to 0, and is clamped beyond those ends.
        LinearGradient shader = new LinearGradient(0, mBit.getHeight(), 0,
                bitmapWithReflection.getHeight() + mgap, 0x99FFFFFF,
                0x00FFFFFF, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // Set the Transfer mode to be porter duff and destination in
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // Draw a rectangle using the paint with our linear gradient
        canvas.drawRect(0, height + mgap, width,
                bitmapWithReflection.getHeight() + mgap, paint);

        return bitmapWithReflection;
    }

    // Font Layout Adapter
    @Override
    public void onFontsClick(int position, Typeface typeface) {
        // Applies the tapped typeface to the selected text sticker, found the same way as in
        // gapAdderOnSticer; with one sticker it redraws only while numObj is 0.
        if (currentObj.size() == 1) {
            if ((numObj == 0 || isTextSticker) && mCurrentView.getmBitmap().equals(currentObj.get(0).getBitmap())) {
                Log.e(TAG, "Fonts click " + fontFile[position]);
                mViews.remove(mCurrentView);
                frame.removeView(mCurrentView);
                if (numObj == 0) {
                    fontsEffectAdder(0, typeface);
                }
            }
        } else {
            if (numObj < currentObj.size()) {
                // After fontsEffectAdder stores the new bitmap at index i, later indexes cannot
                // match the new current view, so one sticker is redrawn.
                for (int i = 0; i < currentObj.size(); i++) {
                    if (mCurrentView.getmBitmap().equals(currentObj.get(i).getBitmap())) {
                        mViews.remove(mCurrentView);
                        frame.removeView(mCurrentView);
                        fontsEffectAdder(i, typeface);
                    }
                }
                isTextSticker = false;
            } else {
                isTextSticker = true;
            }
        }
    }

    public void fontsEffectAdder(int i, Typeface typeface) {
        // Redraws sticker i in the given typeface with its stored effect: useEffectOf leaves one
        // flag true, so one branch renders, and the typeface goes into the new holder so later
        // gap, colour and gradient redraws keep it.
        useEffectOf(i);
        String data = first_name_Art_Activity.previousData.get(i);
        // A sticker with no effect yet is drawn white in the new typeface; no other flag is set
        // then, so nothing further down draws again.
        if (firstTimeGap) {
            mySticker = textAsBitmap(data, fontSize, Color.WHITE, typeface);
            addStickerView();
            editObjHolder.set(i, new EditObjHolder(editObjHolder.get(i).getOriginal(), mCurrentView, Color.WHITE, typeface));
            fontsCommonCode(i);
            if (noneEffect) {
                firstTimeGap = false;
                return;
            }
            if (isPatternUse) {
                firstTimeGap = false;
                return;
            }
            if (isUseGradient) {
                firstTimeGap = false;
                return;
            }
            if (isUseColor) {
                firstTimeGap = false;
                return;
            }
            firstTimeGap = true;
        }
        if (noneEffect) {
            mySticker = textAsBitmap(data, fontSize, Color.WHITE, typeface);
            addStickerView();
            editObjHolder.set(i, new EditObjHolder(editObjHolder.get(i).getOriginal(), mCurrentView, Color.WHITE, typeface));
            fontsCommonCode(i);
        }
        if (isPatternUse) {
            mySticker = textAsWithTexture(data, fontSize, typeface, editObjHolder.get(i).getPatternShader());
            addStickerView();
            editObjHolder.set(i, new EditObjHolder(editObjHolder.get(i).getOriginal(), mCurrentView, editObjHolder.get(i).getStartColor(), editObjHolder.get(i).getEndColor(), typeface, editObjHolder.get(i).getRotateX(), editObjHolder.get(i).getRotateY(), editObjHolder.get(i).getPatternShader()));
            fontsCommonCode(i);

        } else {
            if (isUseGradient) {
                mySticker = textWithGradientBitmap(data, fontSize, editObjHolder.get(i).getStartColor(), editObjHolder.get(i).getEndColor(), typeface);
                addStickerView();
                editObjHolder.set(i, new EditObjHolder(editObjHolder.get(i).getOriginal(), mCurrentView, editObjHolder.get(i).getStartColor(), editObjHolder.get(i).getEndColor(), typeface));
                fontsCommonCode(i);
            }
            if (isUseColor) {
                mySticker = textAsBitmap(data, fontSize, editObjHolder.get(i).getLastColors(), typeface);
                addStickerView();
                editObjHolder.set(i, new EditObjHolder(editObjHolder.get(i).getOriginal(), mCurrentView, editObjHolder.get(i).getLastColors(), typeface));
                fontsCommonCode(i);
            }
        }

    }

    public void fontsCommonCode(int i) {
        // Stores the new view's bitmap at index i so the next match finds it, clears
        // isTextSticker, and turns the new view to the stored angles, since a new view starts with
        // zero rotation.
        currentObj.set(i, new ObjectHolder(i, tempBitmap));
        isTextSticker = false;
        mCurrentView.animate().rotationX(editObjHolder.get(i).getRotateX());
        mCurrentView.animate().rotationY(editObjHolder.get(i).getRotateY());
    }

    /**
     * Sets the effect flags from sticker i's own holder, so that a redraw reapplies that sticker's
     * effect and not the last one chosen on another sticker: a pattern shader; plain white, which
     * pattern entry 0 and the plain redraws store as Color.WHITE; a colour; no effect yet, the
     * first holder's -1 colours; else a gradient.
     */
    private void useEffectOf(int i) {
        // Each flag requires all earlier ones to be false, so exactly one of the five ends true. A
        // holder with a shader gives isPatternUse only; no shader, a last colour of 0 and start
        // and end colours of -1 give firstTimeGap only.
        EditObjHolder holder = editObjHolder.get(i);
        isPatternUse = holder.getPatternShader() != null;
        noneEffect = !isPatternUse && holder.getLastColors() == Color.WHITE;
        isUseColor = !isPatternUse && !noneEffect && holder.getLastColors() != 0;
        firstTimeGap = !isPatternUse && !noneEffect && !isUseColor && holder.getStartColor() == -1 && holder.getEndColor() == -1;
        isUseGradient = !isPatternUse && !noneEffect && !isUseColor && !firstTimeGap;
    }

    public Bitmap textWithGradientBitmap(String text, float textSize, int startColor, int endColor, Typeface typeface) {
        // Draws text with a diagonal gradient from startColor at (10, 10) to endColor at (200,
        // 200) that mirrors beyond those points, so longer text runs back toward startColor. The
        // bitmap is as wide as the measured text and as tall as ascent plus descent, each rounded
        // by adding 0.5 and truncating, so 412.6 becomes 413. Empty text measures 0 wide and makes
        // createBitmap throw, which the text dialogs avoid by ignoring empty input.
        int x = 10;
        int y = 10;
        int wh = 200;
        LinearGradient linearGradient = new LinearGradient(x, y, wh, wh, startColor, endColor, TileMode.MIRROR);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setShader(linearGradient);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    public static Bitmap textAsBitmap(String text, float textSize, int textColor, Typeface tF) {
        // Same measuring as textWithGradientBitmap with one solid colour; it touches no activity
        // state, so it can be static.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTypeface(tF);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    public Bitmap textAsWithTexture(String text, float textSize, Typeface tF, Shader shader) {
        // Same measuring with a shader as the fill; a BitmapShader from patternEffectAdder tiles
        // from the bitmap's top-left corner across the glyphs.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTypeface(tF);
        paint.setShader(shader);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }



    // Sticker from the assets "Main" folder
    public void setSticker(int position, String tilte) {
        // Opens entry position of the folder Main/tilte, builds a view with a reflection through
        // addStickerView, and records its bitmap in onlyForStickerHolder so delete and edit
        // recognise it. isStickerLayout is set first so setCurrentEdit keeps the panels; any
        // exception, such as a missing file, is caught and ignored.
        try {
            String[] fil;
            InputStream inst;
            isStickerLayout = true;
            fil = context.getAssets().list("Main/" + tilte);
            AssetManager assetManager = getAssets();
            inst = assetManager.open("Main/" + tilte + "/" + fil[position]);
            mySticker = BitmapFactory.decodeStream(inst);
            addStickerView();
            onlyForStickerHolder.add(new onlyForSticker(numObj, nAGYRHAGA_StickerView.getmBitmap()));
            setResult(RESULT_OK);
        } catch (Exception e) {

        }
    }

    public void setFrameOfBackground(int position) {
        // Entry 0 clears the background; other entries decode that name from the Background folder
        // into finalBitmap and show it. loadImage is posted first and its work runs later on the
        // main thread queue, and a failure leaves the old image.
        if (position == 0) {
            loadImage();
            img_Background.setImageDrawable(null);
        } else {
            try {
                loadImage();
                InputStream asset = getAssets().open("Background" + "/" + background_File[position]);
                finalBitmap = BitmapFactory.decodeStream(asset);
                img_Background.setImageBitmap(finalBitmap);
            } catch (Exception ignored) {
            }
        }
    }

    public void setColors(int position) {

        // Same as setFrameOfBackground, reading from the All Color folder.
        if (position == 0) {
            loadImage();
            img_Background.setImageDrawable(null);
        } else {
            try {
                loadImage();
                InputStream asset = getAssets().open("All Color" + "/" + bg_colors[position]);
                finalBitmap = BitmapFactory.decodeStream(asset);
                img_Background.setImageBitmap(finalBitmap);
            } catch (Exception ignored) {
            }
        }
    }

    public void setFrameOfFrameLayout(int position) {

        // Same scheme for the frame overlay imgFrame, reading from All Frames; entry 0 removes the
        // overlay.
        if (position == 0) {
            loadImage();
            imgFrame.setImageDrawable(null);
        } else {
            try {
                loadImage();
                InputStream inst = getAssets().open("All Frames" + "/" + file[position]);
                finalBitmap = BitmapFactory.decodeStream(inst);
                imgFrame.setImageBitmap(finalBitmap);
            } catch (Exception ignored) {
            }
        }
    }

    public void setSmokeBackground(int position) {

        // Same scheme for the background, reading from All Smoke.
        if (position == 0) {
            loadImage();
            img_Background.setImageDrawable(null);
        } else {
            try {
                loadImage();
                InputStream inst = getAssets().open("All Smoke" + "/" + smokeFile[position]);
                finalBitmap = BitmapFactory.decodeStream(inst);
                img_Background.setImageBitmap(finalBitmap);
            } catch (Exception ignored) {
            }
        }
    }

    private void loadImage() {
        // Queues a JPEG encode of the frame overlay's bitmap into a stream that is then discarded;
        // a missing or non-bitmap drawable throws there and is caught.
        main.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ((BitmapDrawable) imgFrame.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
                } catch (Exception e) {
                    e.toString();
                }
            }
        });
    }


    @Override
    public void itemClick(int i, List<Integer> integers) {
        // Colour tap: switches the effect flags to a single colour, then redraws the selected text
        // sticker with integers.get(i), keeping its typeface and rotation. A position outside the
        // list or a null colour leaves everything as it is.
        noneEffect = false;
        isUseColor = true;
        isUseGradient = false;
        isPatternUse = false;
        firstTimeGap = false;
        Log.e(TAG, "color item click ");
        cnt++;
        if (integers.size() > i && integers.get(i) != null) {
            if (currentObj.size() == 1) {
                // With one sticker the redraw runs only while numObj is 0, and newSticker does the
                // work for index 0.
                if ((numObj == 0 || isTextSticker) && mCurrentView.getmBitmap().equals(currentObj.get(0).getBitmap())) {
                    if (numObj == 0) {
                        if (cnt == 0) {
                            mViews.remove(mCurrentView);
                            frame.removeView(mCurrentView);
                            newSticker(i, integers);
                        } else {
                            if (mCurrentView.getmBitmap().equals(currentObj.get(0).getBitmap())) {
                                mViews.remove(mCurrentView);
                                frame.removeView(mCurrentView);
                                newSticker(i, integers);
                            } else {
                                mViews.remove(mCurrentView);
                                frame.removeView(mCurrentView);
                                newSticker(i, integers);
                            }
                        }
                    }
                }
            } else {
                if (numObj < currentObj.size()) {
                    // With several, the matched index gets the new colour; the new holder keeps
                    // the typeface, and the stored rotation is put back on the new view.
                    for (int j = 0; j < currentObj.size(); j++) {
                        if (mCurrentView.getmBitmap().equals(currentObj.get(j).getBitmap())) {
                            mViews.remove(mCurrentView);
                            frame.removeView(mCurrentView);
                            String data = first_name_Art_Activity.previousData.get(j);
                            mySticker = textAsBitmap(data, fontSize, integers.get(i), editObjHolder.get(j).getFontFace());
                            addStickerView();
                            editObjHolder.set(j, new EditObjHolder(editObjHolder.get(j).getOriginal(), mCurrentView, integers.get(i), editObjHolder.get(j).getFontFace()));
                            currentObj.set(j, new ObjectHolder(j, tempBitmap));
                            mCurrentView.animate().rotationX(editObjHolder.get(j).getRotateX());
                            mCurrentView.animate().rotationY(editObjHolder.get(j).getRotateY());
                        }
                    }
                    isTextSticker = false;
                } else {
                    isTextSticker = true;
                }
            }
        }
    }


    @Override
    public void GradientItemClick(int i, List<GradientColor> gradientColors) {
        // Gradient tap: the same flow as the colour tap with a start and end colour, and
        // isGradientLayoutOn set so later new views keep the open panel.
        isUseGradient = true;
        isPatternUse = false;
        noneEffect = false;
        isUseColor = false;
        firstTimeGap = false;
        isGradientLayoutOn = true;
        cnt++;
        if (gradientColors.size() > i && gradientColors.get(i) != null) {
            if (currentObj.size() == 1) {
                if ((numObj == 0 || isTextSticker) && mCurrentView.getmBitmap().equals(currentObj.get(0).getBitmap())) {
                    if (numObj == 0) {
                        if (cnt == 0) {
                            mViews.remove(mCurrentView);
                            frame.removeView(mCurrentView);
                            newGradientSticker(i, gradientColors);
                        } else {
                            if (mCurrentView.getmBitmap().equals(currentObj.get(0).getBitmap())) {
                                mViews.remove(mCurrentView);
                                frame.removeView(mCurrentView);
                                newGradientSticker(i, gradientColors);
                            } else {
                                mViews.remove(mCurrentView);
                                frame.removeView(mCurrentView);
                                newGradientSticker(i, gradientColors);
                            }
                        }
                    }
                }
            } else {
                if (numObj < currentObj.size()) {
                    for (int j = 0; j < currentObj.size(); j++) {
                        if (mCurrentView.getmBitmap().equals(currentObj.get(j).getBitmap())) {
                            mViews.remove(mCurrentView);
                            frame.removeView(mCurrentView);
                            String data = first_name_Art_Activity.previousData.get(j);
                            Log.e(TAG, "size of previousData " + first_name_Art_Activity.previousData.size());
                            mySticker = textWithGradientBitmap(data, fontSize, gradientColors.get(i).getStartColor(), gradientColors.get(i).getEndColor(), editObjHolder.get(j).getFontFace());
                            addStickerView();
                            editObjHolder.set(j, new EditObjHolder(editObjHolder.get(j).getOriginal(), mCurrentView, gradientColors.get(i).getStartColor(), gradientColors.get(i).getEndColor(), editObjHolder.get(j).getFontFace()));
                            currentObj.set(j, new ObjectHolder(j, tempBitmap));
                            mCurrentView.animate().rotationX(editObjHolder.get(j).getRotateX());
                            mCurrentView.animate().rotationY(editObjHolder.get(j).getRotateY());
                        }
                    }
                    isTextSticker = false;
                } else {
                    isTextSticker = true;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // previousData is a static list on first_name_Art_Activity; clearing it here means the
        // next editor starts with no names.
        first_name_Art_Activity.previousData.clear();
    }


    public void newSticker(int i, List<Integer> integers) {
        // Index 0 form of the colour redraw, used when the first name is the only text sticker.
        String data = first_name_Art_Activity.previousData.get(0);
        mySticker = textAsBitmap(data, fontSize, integers.get(i), editObjHolder.get(0).getFontFace());
        addStickerView();
        currentObj.set(0, new ObjectHolder(0, tempBitmap));
        editObjHolder.set(0, new EditObjHolder(editObjHolder.get(0).getOriginal(), mCurrentView, integers.get(i), editObjHolder.get(0).getFontFace()));
        mCurrentView.animate().rotationX(editObjHolder.get(0).getRotateX());
        mCurrentView.animate().rotationY(editObjHolder.get(0).getRotateY());
        isTextSticker = false;
    }

    public void newGradientSticker(int i, List<GradientColor> gradientColors) {
        // Index 0 form of the gradient redraw.
        String data = first_name_Art_Activity.previousData.get(0);
        mySticker = textWithGradientBitmap(data, fontSize, gradientColors.get(i).getStartColor(), gradientColors.get(i).getEndColor(), editObjHolder.get(0).getFontFace());
        addStickerView();
        currentObj.set(0, new ObjectHolder(0, tempBitmap));
        editObjHolder.set(0, new EditObjHolder(editObjHolder.get(0).getOriginal(), mCurrentView, gradientColors.get(i).getStartColor(), gradientColors.get(i).getEndColor(), editObjHolder.get(0).getFontFace()));
        isTextSticker = false;
        mCurrentView.animate().rotationX(editObjHolder.get(0).getRotateX());
        mCurrentView.animate().rotationY(editObjHolder.get(0).getRotateY());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The flag separates the background pick from the crop flow and is cleared before the
        // result is checked, so the next result goes to the crop branch.
        if(isFromBackground)
        {
            isFromBackground=false;

            // A cancelled pick or missing data changes nothing.
            if (requestCode == 1 && resultCode == RESULT_OK && null != data) {
                Uri selectedImage = data.getData();
                // The file path comes from the MediaStore DATA column and is decoded at full size;
                // a failure is logged and the old background stays.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                try (Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null)) {
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    Bitmap picture = BitmapFactory.decodeFile(picturePath);
                    img_Background.setImageBitmap(picture);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            }

        }
        else {
            // Crop Photo code
            if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
                // A picked photo is first passed to the crop screen. The cropped result returns
                // with request code Crop.REQUEST_CROP.
                beginCrop(data.getData());
            } else if (requestCode == Crop.REQUEST_CROP) {
                // An exception while reading the crop is printed and no sticker is added.
                try {
                    handleCrop(resultCode, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // super is called last, after either flow has run.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void beginCrop(Uri source) {
        // Crops the picked image to a square into the cache file "cropped", so each crop replaces
        // the previous one.
        Crop.of(source, Uri.fromFile(new File(getCacheDir(), "cropped"))).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) throws IOException {
        // On success decodes the crop, closing its stream, and places it as a photo sticker; on
        // Crop.RESULT_ERROR it shows the library's message.
        if (resultCode == RESULT_OK) {
            try (InputStream stream = getContentResolver().openInputStream(Crop.getOutput(result))) {
                imgStickerFM = BitmapFactory.decodeStream(stream);
            }
            addImageStickerFromMemory();
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    // Title item recycler
    @Override
    public void onTitleClick(int position) {

        // Shows the stickers of folder position: a newly inflated grid replaces the old one in
        // sticker_recycle_layout, and clickFolder records the name from the same array.
        LayoutInflater inflaters = LayoutInflater.from(main_name_art_activity.this);
        LinearLayout sticker_recycle_layout = findViewById(R.id.sticker_recycle_layout);
        Ui.setPadding(context, sticker_recycle_layout, 10);
        View view2 = inflaters.inflate(R.layout.all_sticker_layout, null);

        RecyclerModelClass recyclerModelClass = new RecyclerModelClass(context, folder[position], view2, folder, this);
        recyclerModelClasse.add(recyclerModelClass);
        sticker_recycle_layout.removeAllViews();
        sticker_recycle_layout.addView(view2);
        clickFolder = stickerTitle[position];
        Log.e(TAG, "on title click " + stickerTitle[position]);
    }

    @Override
    public void itemClick(int position, String link) {
        // Only logs the position.
        Log.e(TAG, " on sticker click " + position);

    }

    @Override
    public void FrameClick(String selectedItem, int position) {
        // Only logs the position; frame images are set by setFrameOfFrameLayout.
        Log.e(TAG, "frame click " + position);
    }

    /**
     * Pattern entry 0 clears all effects and redraws the sticker from its original view's bitmap.
     * noneEffect, and the plain white stored for the sticker, make later font and gap changes draw
     * plain white.
     */
    public void patterFirstItem(int i) {
        // Clears the other effect flags and sets noneEffect, then redraws from the original view's
        // bitmap.
        firstTimeGap = false;
        noneEffect = true;
        isUseGradient = false;
        isPatternUse = false;
        isUseColor = false;
        mViews.remove(mCurrentView);
        frame.removeView(mCurrentView);
        isPatternPos = true;
        // The original view stored when the sticker was made still holds its first bitmap,
        // reflection included; isPatternPos lets addStickerView reuse it without a second
        // reflection.
        mCurrentView = editObjHolder.get(i).getOriginal();
        mySticker = mCurrentView.getmBitmap();
        addStickerView();
        currentObj.set(i, new ObjectHolder(i, tempBitmap));
        // Storing Color.WHITE makes useEffectOf choose noneEffect on later redraws, and the null
        // typeface makes gapColor fall back to SANS_SERIF.
        editObjHolder.set(i, new EditObjHolder(editObjHolder.get(i).getOriginal(), mCurrentView, Color.WHITE, null));
    }

    public void patternEffectAdder(int i, Bitmap patterBitmap) {
        // Fills the text with the pattern tiled in both directions, keeps typeface, colours and
        // rotations, and stores the shader so useEffectOf recognises pattern mode on later
        // redraws.
        noneEffect = false;
        isUseGradient = false;
        isPatternUse = true;
        isUseColor = false;
        firstTimeGap = false;
        String data = first_name_Art_Activity.previousData.get(i);
        BitmapShader fillPaint = new BitmapShader(patterBitmap, TileMode.REPEAT, TileMode.REPEAT);
        mySticker = textAsWithTexture(data, fontSize, editObjHolder.get(i).getFontFace(), fillPaint);
        addStickerView();
        editObjHolder.set(i, new EditObjHolder(editObjHolder.get(i).getOriginal(), mCurrentView, editObjHolder.get(i).getStartColor(), editObjHolder.get(i).getEndColor(), editObjHolder.get(i).getFontFace(), editObjHolder.get(i).getRotateX(), editObjHolder.get(i).getRotateY(), fillPaint));
        currentObj.set(i, new ObjectHolder(i, tempBitmap));
        mCurrentView.animate().rotationX(editObjHolder.get(i).getRotateX());
        mCurrentView.animate().rotationY(editObjHolder.get(i).getRotateY());
        isTextSticker = false;
    }

    // Pattern adapter click
    @Override
    public void onPatternClick(int position) {
        try {
            isPatternUse = true;
            isPatternClick = true;
            patterBitmap = BitmapFactory.decodeStream(getAssets().open("All Pattern" + "/" + patternFile[position]));
            // Entry 0 restores plain text for the text sticker matching the selection; the other
            // entries draw with the decoded tile.
            if (position == 0) {
                for (int i = 0; i < currentObj.size(); i++) {
                    if (mCurrentView.getmBitmap().equals(currentObj.get(i).getBitmap())) {
                        patterFirstItem(i);
                    }
                }
            } else {
                if (currentObj.size() == 1) {
                    if ((numObj == 0 || isTextSticker) && mCurrentView.getmBitmap().equals(currentObj.get(0).getBitmap())) {
                        mViews.remove(mCurrentView);
                        frame.removeView(mCurrentView);
                        if (numObj == 0) {
                            patternEffectAdder(0, patterBitmap);
                        }
                    }
                } else {
                    if (numObj < currentObj.size()) {
                        for (int i = 0; i < currentObj.size(); i++) {
                            if (mCurrentView.getmBitmap().equals(currentObj.get(i).getBitmap())) {
                                mViews.remove(mCurrentView);
                                frame.removeView(mCurrentView);
                                patternEffectAdder(i, patterBitmap);
                            }
                        }
                        isTextSticker = false;
                    } else {
                        isTextSticker = true;
                    }
                }
                // addStickerView already clears isPatternClick when a sticker was redrawn; this
                // line clears it when none matched.
                isPatternClick = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tapped name is logged after the try block, whether or not the decode succeeded.
        Log.e(TAG, "Pattern click " + patternFile[position]);
    }
}
