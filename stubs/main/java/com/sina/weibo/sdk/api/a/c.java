// Stand-in for the Weibo SDK (com.sina.weibo.sdk): Weibo's answer to a share.
package com.sina.weibo.sdk.api.a;

public final class c {
    /** The result code: 0 success, 1 cancelled, 2 failed. */
    public int b;
    /** The message. */
    public String c;
}
