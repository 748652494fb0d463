/*
 * Draws one bitmap sticker inside a view that fills its parent, and turns touches on it into calls
 * on an OperationListener. updateRects places the bitmap's drawn rectangle from the view size, the
 * bitmap size and the drag offset, and puts the delete handle's square on that rectangle's
 * top-left corner. Both onDraw and onTouchEvent call it first, so the hit tests always match what
 * was drawn. A touch down on the bitmap selects and raises the sticker and starts a drag. Touches
 * outside it return false, so views beneath can take them.
 */
package com.norbedor.nameshadioartmaker.CustomSticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.norbedor.nameshadioartmaker.R;

/**
 * One sticker on the picture. The view fills its parent and draws its bitmap centred at first,
 * then where it is dragged; a bitmap larger than the view is drawn scaled down to fit. Only
 * touches on the bitmap, or on the delete handle of the selected sticker, are its own.
 */
public class NAGYRHAGA_StickerView extends View {

    /**
     * Written by the editor's shadow gap bar.
     */
    public static boolean isGapAddedCall = false;
    public static int height;

    private Bitmap mBitmap;
    /**
     * Decoded once per view in the constructor and drawn at the handle's size, whatever the
     * drawable's own size.
     */
    private final Bitmap deleteBitmap;
    /**
     * Set through setInEdit. It decides whether the border and the handle are drawn, and whether a
     * touch on the handle counts.
     */
    private boolean isInEdit;
    private OperationListener operationListener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bitmapRect = new RectF();
    private final RectF deleteRect = new RectF();
    /**
     * Offset of the bitmap's centre from the view's centre.
     */
    private float offsetX, offsetY;
    /**
     * Pointer position at the previous event of the drag, so each move adds only the change since
     * then.
     */
    private float lastX, lastY;
    /**
     * Event time of the last down that did not finish a double tap. It is reset to 0 after a
     * double tap, so a third quick tap starts a new pair instead of making a second double tap.
     */
    private long lastDownTime;
    private boolean isDragging;

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(NAGYRHAGA_StickerView stickerView);

        void onTop(NAGYRHAGA_StickerView stickerView);

        void onDoubleTap(NAGYRHAGA_StickerView stickerView);
    }

    public NAGYRHAGA_StickerView(Context context) {
        super(context);
        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_delete);
        borderPaint.setStyle(Paint.Style.STROKE);
        // For example, a density of 2 gives a 6 px border.
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    private void updateRects() {
        // The scale is capped at 1, so a small bitmap is never enlarged. For example, a 1080 x
        // 1920 view and a 2160 x 1000 bitmap give min(1, 0.5, 1.92) = 0.5, so the bitmap is drawn
        // 1080 x 500.
        float scale = Math.min(1f, Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight()));
        float halfWidth = mBitmap.getWidth() * scale / 2;
        float halfHeight = mBitmap.getHeight() * scale / 2;
        float centerX = getWidth() / 2f + offsetX;
        float centerY = getHeight() / 2f + offsetY;
        bitmapRect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
        // The handle square is 24 dp wide and centred on the bitmap's top-left corner, so half of
        // it lies outside the bitmap.
        float handle = 12 * getResources().getDisplayMetrics().density;
        deleteRect.set(bitmapRect.left - handle, bitmapRect.top - handle, bitmapRect.left + handle, bitmapRect.top + handle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // updateRects needs a bitmap and a non-zero view size, which the view does not have before
        // layout.
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        updateRects();
        canvas.drawBitmap(mBitmap, null, bitmapRect, null);
        if (isInEdit) {
            canvas.drawRect(bitmapRect, borderPaint);
            canvas.drawBitmap(deleteBitmap, null, deleteRect, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A sticker without a listener takes no touches at all, so they fall through to the views
        // beneath.
        if (mBitmap == null || operationListener == null) {
            return false;
        }
        updateRects();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handle is tested before the bitmap because it overlaps the bitmap's corner,
                // and it is tested only while the sticker is selected.
                if (isInEdit && deleteRect.contains(x, y)) {
                    operationListener.onDeleteClick();
                    return true;
                }
                if (!bitmapRect.contains(x, y)) {
                    return false;
                }
                operationListener.onEdit(this);
                operationListener.onTop(this);
                // A down within the double-tap timeout of the previous counted down is a double
                // tap. With a 300 ms timeout, downs at 1000 and 1200 make a double tap and reset
                // the time to 0. The next down at 1400 is then 1400 ms after 0, so it starts a new
                // pair.
                if (event.getEventTime() - lastDownTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    lastDownTime = 0;
                    operationListener.onDoubleTap(this);
                } else {
                    lastDownTime = event.getEventTime();
                }
                lastX = x;
                lastY = y;
                isDragging = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    // The offset has no bounds, so a sticker can be dragged partly or wholly out
                    // of the view.
                    offsetX += x - lastX;
                    offsetY += y - lastY;
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return isDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The up is claimed only if this view took the down, so it does not take the ends
                // of gestures it never started.
                boolean wasDragging = isDragging;
                isDragging = false;
                return wasDragging;
            default:
                return isDragging;
        }
    }
}
