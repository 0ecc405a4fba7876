// Stand-in for the Weibo SDK (com.sina.weibo.sdk): the share API.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

public interface IWeiboShareAPI {

    /** Registers the app key with the Weibo app. */
    boolean registerApp();

    /** Whether the Weibo app can take shares. */
    boolean isWeiboAppSupportAPI();

    /** The API level the Weibo app supports. */
    int getWeiboAppSupportAPI();

    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);

    boolean sendRequest(Activity activity, SendMessageToWeiboRequest request);

    /** Reads Weibo's answer from the intent and hands it to the handler; false when it has none. */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
