// Stand-in for the sticker library's view, which no registry here serves: the editor uses it only as
// the picture's container, so it is a plain FrameLayout.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickerView extends FrameLayout {
    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
