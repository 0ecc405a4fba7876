// Stand-in for the WeChat SDK (com.tencent.mm.sdk): the API that talks to the WeChat app.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public interface IWXAPI {

    /** Registers the app id with the WeChat app. */
    boolean registerApp(String appId);

    /** Sends the request to the WeChat app. */
    boolean sendReq(SendMessageToWX.Req req);
}
