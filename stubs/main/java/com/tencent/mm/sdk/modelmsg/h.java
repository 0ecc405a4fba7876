// Stand-in for the WeChat SDK (com.tencent.mm.sdk): a send request.
package com.tencent.mm.sdk.modelmsg;

public final class h {
    /** The transaction. */
    public String a_3;
    /** The message. */
    public WXMediaMessage c;
    /** The scene: 1 is the timeline. */
    public int d;
}
