package com.norbedor.nameshadioartmaker.ModelClass;

import android.graphics.Bitmap;

/**
 * The bitmap of a sticker from the assets, kept apart from the text and photo stickers.
 */
public class onlyForSticker extends ObjectHolder {

    public onlyForSticker(int index, Bitmap bitmap) {
        super(index, bitmap);
    }
}
