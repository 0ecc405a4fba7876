// Stand-in for the WeChat SDK (com.tencent.mm.sdk): a message with its media and thumbnail.
package com.tencent.mm.sdk.modelmsg;

public final class WXMediaMessage {
    public WXImageObject mediaObject;
    public byte[] thumbData;
}
