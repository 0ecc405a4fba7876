// Stand-in for the Weibo SDK (com.sina.weibo.sdk): a request that sends a multi message.
package com.sina.weibo.sdk.api.a;

import com.sina.weibo.sdk.api.i;

public final class j {
    /** The transaction. */
    public String a;
    public i b;
}
