// Stand-in for the WeChat SDK (com.tencent.mm.sdk): sending a message.
package com.tencent.mm.sdk.modelmsg;

public final class SendMessageToWX {

    /** A send request. */
    public static final class Req {
        public static final int WXSceneTimeline = 1;
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
