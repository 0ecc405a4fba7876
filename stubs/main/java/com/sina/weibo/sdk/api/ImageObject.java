// Stand-in for the Weibo SDK (com.sina.weibo.sdk): an image.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public final class ImageObject extends BaseMediaObject {
    public byte[] imageData;

    public void setImageObject(Bitmap bitmap) {
        imageData = bytes(bitmap);
    }
}
