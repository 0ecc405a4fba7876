// Stand-in for the Weibo SDK (com.sina.weibo.sdk): a multi message, a text, an image and a media.
package com.sina.weibo.sdk.api;

import java.io.Serializable;

public final class i implements Serializable {
    public TextObject a;
    public ImageObject b;
    public MediaObject c;
}
