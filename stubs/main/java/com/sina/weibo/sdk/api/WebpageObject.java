// Stand-in for the Weibo SDK (com.sina.weibo.sdk): a webpage with its thumbnail.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public final class WebpageObject extends MediaObject {
    /** The url. */
    public String a;
    /** A unique id. */
    public String c;
    /** The title. */
    public String d;
    /** The description. */
    public String e;
    /** The default text. */
    public String g;
    public byte[] thumbData;

    public void a(Bitmap thumb) {
        thumbData = bytes(thumb);
    }
}
