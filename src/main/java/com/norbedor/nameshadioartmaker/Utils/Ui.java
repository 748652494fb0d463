/*
 * Converts sizes given in pixels of a 1080 x 1920 design into this screen's pixels and writes them
 * to a view. Widths and horizontal margins scale by the screen's width, and heights and vertical
 * margins by its height. Each setter reads the view's current layout params, changes only the
 * named fields and sets the params back, so the view is laid out again. The margin setters cast
 * the params to MarginLayoutParams, which works only when the view's parent gives it params of
 * that kind.
 */
package com.norbedor.nameshadioartmaker.Utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views from pixels of a 1080 x 1920 design, scaled to this screen: widths and horizontal
 * margins by its width, heights and vertical margins by its height.
 */
public class Ui {
    private static final float DESIGN_WIDTH = 1080f;
    private static final float DESIGN_HEIGHT = 1920f;

    private static int scaleWidth(Context context, int designPixels) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, on a screen 720 px wide, 540 design pixels become round(540 * 720 / 1080) =
        // 360.
        return Math.round(designPixels * metrics.widthPixels / DESIGN_WIDTH);
    }

    private static int scaleHeight(Context context, int designPixels) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, on a screen 1280 px tall, 960 design pixels become round(960 * 1280 / 1920)
        // = 640.
        return Math.round(designPixels * metrics.heightPixels / DESIGN_HEIGHT);
    }

    public static void setHeightWidth(Context context, View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = scaleWidth(context, width);
        params.height = scaleHeight(context, height);
        view.setLayoutParams(params);
    }

    public static void setHeight(Context context, View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = scaleHeight(context, height);
        view.setLayoutParams(params);
    }

    public static void setWidth(Context context, View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = scaleWidth(context, width);
        view.setLayoutParams(params);
    }

    public static void setMargins(Context context, View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(scaleWidth(context, left), scaleHeight(context, top), scaleWidth(context, right), scaleHeight(context, bottom));
        view.setLayoutParams(params);
    }

    public static void setMarginTop(Context context, View view, int top) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = scaleHeight(context, top);
        view.setLayoutParams(params);
    }

    /**
     * The same design value can give different horizontal and vertical padding. On 720 x 1600, a
     * padding of 30 gives 20 px on the sides and 25 px at the top and bottom.
     */
    public static void setPadding(Context context, View view, int padding) {
        int horizontal = scaleWidth(context, padding);
        int vertical = scaleHeight(context, padding);
        view.setPadding(horizontal, vertical, horizontal, vertical);
    }

    public static void setPaddingBottom(Context context, View view, int bottom) {
        // The other three paddings are kept as the view already has them, in screen pixels.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), scaleHeight(context, bottom));
    }
}
