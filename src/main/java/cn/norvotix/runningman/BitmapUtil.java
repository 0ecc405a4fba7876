/*
 * Compresses a bitmap into an in-memory PNG byte array for use as share thumbnail data.
 */
package cn.norvotix.runningman;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

final class BitmapUtil {

    /**
     * The bitmap compressed to PNG bytes, as a share's thumbnail data.
     */
    static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect here and the full image is
        // kept.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
