// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry here serves: gives the API
// that talks to the WeChat app. It reaches the app the way Android apps reach each other, a
// broadcast to register and an activity intent to send. No WeChat service is behind it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public final class WXAPIFactory {
    private static final String PACKAGE = "com.tencent.mm";

    /**
     * Ignores checkSignature and this appId; the WeChat SDK checks the app signature when
     * checkSignature is true.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                context.sendBroadcast(new Intent(PACKAGE + ".REGISTER").setPackage(PACKAGE).putExtra("appId", appId));
                return true;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                Intent intent = new Intent(PACKAGE + ".SEND").setPackage(PACKAGE)
                        .putExtra("transaction", req.transaction)
                        .putExtra("scene", req.scene)
                        .putExtra("image", req.message.mediaObject.bitmap)
                        .putExtra("thumbData", req.message.thumbData)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // Always true, even when WeChat is absent, in which case startActivity throws
                // ActivityNotFoundException.
                return true;
            }
        };
    }
}
