package com.norbedor.nameshadioartmaker.ModelClass;

import android.graphics.Bitmap;

/**
 * Keeps the bitmap that a sticker view was given, so that the editor can find the view again by
 * comparing it with getmBitmap().
 */
public class ObjectHolder {
    private int index;
    private Bitmap stickerView;

    public ObjectHolder(int index, Bitmap stickerView) {
        this.index = index;
        this.stickerView = stickerView;
    }

    public Bitmap getStickerView() {
        return stickerView;
    }
}
