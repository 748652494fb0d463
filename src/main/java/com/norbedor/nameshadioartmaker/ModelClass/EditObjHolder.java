package com.norbedor.nameshadioartmaker.ModelClass;

import android.graphics.Shader;
import android.graphics.Typeface;

import com.norbedor.nameshadioartmaker.CustomSticker.NAGYRHAGA_StickerView;

import java.util.Map;
import java.util.WeakHashMap;

public class EditObjHolder {
    private NAGYRHAGA_StickerView original;
    private NAGYRHAGA_StickerView edited;
    private int startColor;
    private int endColor;
    private int lastColors;
    private Typeface fontFace;
    private int rotateX;
    private int rotateY;
    private Shader patternShader;
    /**
     * Shared by all instances and holds a single slot, so each nonzero addLastColor overwrites the
     * colour recorded by any holder.
     */
    private static int[] lastColorList;
    static {
        lastColorList=new int[1];
    }
    /**
     * The last holder made for each sticker, by its original view, so that a holder made without a
     * rotation or a colour keeps the sticker's.
     */
    private static final Map<NAGYRHAGA_StickerView, EditObjHolder> lastHolder = new WeakHashMap<>();

    private void keepRotationOf(EditObjHolder last) {
        if (last != null) {
            this.rotateX = last.rotateX;
            this.rotateY = last.rotateY;
        }
    }
    /**
     * Zero is ignored, so the colour value 0 can never be stored.
     */
    public void addLastColor(int color){
        if(color!=0)
            lastColorList[0]=color;
    }
/**
 * Returns the shared array itself, so writes through it change what every holder sees.
 */
public int[] getLastColorList(){
        return lastColorList;
}

    public  EditObjHolder(NAGYRHAGA_StickerView org, NAGYRHAGA_StickerView sticker){
       // Both colours are -1, with no face, no rotation and no pattern.
       this(org,sticker,-1,-1,null,0,0,null);
    }
    /**
     * Only this constructor takes lastColors and feeds it to the shared list. Start and end colours
     * stay 0; the sticker's rotation is kept.
     */
    public EditObjHolder(NAGYRHAGA_StickerView org, NAGYRHAGA_StickerView sticker, int lastColors,Typeface face){
        this.original=org;
        this.edited=sticker;
        this.fontFace=face;
this.lastColors=lastColors;
addLastColor(lastColors);
        keepRotationOf(lastHolder.put(org, this));
    }



/**
 * lastColors and pattern keep their defaults of 0 or null; the sticker's rotation is kept.
 */
public EditObjHolder(NAGYRHAGA_StickerView org, NAGYRHAGA_StickerView sticker, int startColor,int endColor, Typeface face){
    this.original=org;
    this.edited=sticker;
    this.fontFace=face;
    this.startColor=startColor;
    this.endColor=endColor;
    keepRotationOf(lastHolder.put(org, this));
}

    /**
     * The sticker's lastColors is kept.
     */
    public EditObjHolder(NAGYRHAGA_StickerView org, NAGYRHAGA_StickerView sticker, int startColor, int endColor, Typeface face, int rotateX, int rotateY, Shader pattern){
        this.original=org;
        this.edited=sticker;
        this.startColor=startColor;
        this.endColor=endColor;
        this.fontFace=face;
        this.rotateX=rotateX;
        this.rotateY=rotateY;
        this.patternShader=pattern;
        EditObjHolder last = lastHolder.put(org, this);
        if (last != null) {
            this.lastColors = last.lastColors;
        }
    }


    public int getRotateY() {
        return rotateY;
    }

    public int getRotateX() {
        return rotateX;
    }

    public Typeface getFontFace() {
        return fontFace;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }


    public int getLastColors() {
        return lastColors;
    }

    public Shader getPatternShader() {
        return patternShader;
    }

    public NAGYRHAGA_StickerView getOriginal(){
        return original;
    }

    public NAGYRHAGA_StickerView getEdited(){
        return  edited;
    }

}
