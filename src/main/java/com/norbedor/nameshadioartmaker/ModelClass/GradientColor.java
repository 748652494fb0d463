package com.norbedor.nameshadioartmaker.ModelClass;

/**
 * The two colours of one gradient swatch, from its first to its last.
 */
public class GradientColor {
    private int startColor;
    private int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
