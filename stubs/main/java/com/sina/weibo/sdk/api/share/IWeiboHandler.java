// Stand-in for the Weibo SDK (com.sina.weibo.sdk): handlers of what the Weibo app sends back.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    /** Takes Weibo's answer to a share. */
    interface Response {

        void onResponse(BaseResponse response);
    }
}
