package com.norbedor.nameshadioartmaker.ModelClass;

import android.graphics.Bitmap;

/**
 * Keeps the bitmap that a sticker view was given, so that the editor can find the view again by
 * comparing it with getmBitmap().
 */
public class ObjectHolder {
    private int index;
    private Bitmap bitmap;

    public ObjectHolder(int index, Bitmap bitmap) {
        this.index = index;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
