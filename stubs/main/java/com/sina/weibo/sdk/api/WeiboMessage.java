// Stand-in for the Weibo SDK (com.sina.weibo.sdk): a single message, one media object.
package com.sina.weibo.sdk.api;

import java.io.Serializable;

public final class WeiboMessage implements Serializable {
    public BaseMediaObject mediaObject;
}
