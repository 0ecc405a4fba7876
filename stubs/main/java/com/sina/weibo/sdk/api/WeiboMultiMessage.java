// Stand-in for the Weibo SDK (com.sina.weibo.sdk): a multi message, a text, an image and a media.
package com.sina.weibo.sdk.api;

import java.io.Serializable;

public final class WeiboMultiMessage implements Serializable {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
