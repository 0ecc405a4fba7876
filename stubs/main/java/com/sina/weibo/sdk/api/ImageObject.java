// Stand-in for the Weibo SDK (com.sina.weibo.sdk): an image.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public final class ImageObject extends MediaObject {
    public byte[] imageData;

    public void b(Bitmap bitmap) {
        imageData = bytes(bitmap);
    }
}
