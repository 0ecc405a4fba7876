// Stand-in for the Weibo SDK (com.sina.weibo.sdk): takes Weibo's answer to a share.
package com.sina.weibo.sdk.api.a;

public interface f {

    void onResponse(c response);
}
