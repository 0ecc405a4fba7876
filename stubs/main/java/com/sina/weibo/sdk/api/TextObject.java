// Stand-in for the Weibo SDK (com.sina.weibo.sdk): a text.
package com.sina.weibo.sdk.api;

public final class TextObject extends BaseMediaObject {
    public String text;
}
