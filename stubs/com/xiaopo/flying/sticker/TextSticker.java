// Stand-in for the sticker library's text sticker: the editor only declares a field of this type.
package com.xiaopo.flying.sticker;

public class TextSticker {
}
