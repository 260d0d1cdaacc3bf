/*
 * Turns a Bitmap into a byte array to pass as raw image data.
 */
package com.altavan.wx.uikit;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {

    // PNG bytes of the bitmap, e.g. for WXMediaMessage.thumbData.
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycled only after compress has copied the pixels out; the caller must not draw the
        // bitmap afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
