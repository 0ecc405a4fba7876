// Stand-in for the Weibo SDK (com.sina.weibo.sdk): a request that sends a single message.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

public final class SendMessageToWeiboRequest {
    public String transaction;
    public WeiboMessage message;
}
