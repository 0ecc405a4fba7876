// Stand-in for the Weibo SDK (com.sina.weibo.sdk): Weibo's answer to a share.
package com.sina.weibo.sdk.api.share;

public final class BaseResponse {
    /** The result code: 0 success, 1 cancelled, 2 failed. */
    public int errCode;
    public String errMsg;
}
