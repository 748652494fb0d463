/*
 * Wraps one sticker view fixed at construction. With no setter, getStickerView always returns that
 * same reference.
 */
package com.norbedor.nameshadioartmaker.ModelClass;

import com.norbedor.nameshadioartmaker.CustomSticker.NAGYRHAGA_StickerView;

public class CurrentSticker {

    private NAGYRHAGA_StickerView stickerView;

    public CurrentSticker(NAGYRHAGA_StickerView stickerView){
        this.stickerView=stickerView;
    }

    public NAGYRHAGA_StickerView getStickerView() {
        return stickerView;
    }


}
