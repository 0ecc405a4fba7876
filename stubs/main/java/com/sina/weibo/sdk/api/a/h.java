// Stand-in for the Weibo SDK (com.sina.weibo.sdk): a request that sends a single message.
package com.sina.weibo.sdk.api.a;

public final class h {
    /** The transaction. */
    public String a;
    public com.sina.weibo.sdk.api.h b;
}
