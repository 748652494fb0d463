/*
 * Holds a date string and a Uri in two private fields.
 */
package com.norbedor.nameshadioartmaker.ModelClass;

import android.net.Uri;

public class PictureItem {
    private String date;
    private Uri uri;

}
