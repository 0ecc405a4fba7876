// Stand-in for the Weibo SDK (com.sina.weibo.sdk): a webpage with its thumbnail.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public final class WebpageObject extends BaseMediaObject {
    public String actionUrl;
    /** A unique id. */
    public String identify;
    public String title;
    public String description;
    public String defaultText;
    public byte[] thumbData;

    public void setThumbImage(Bitmap thumb) {
        thumbData = bytes(thumb);
    }
}
