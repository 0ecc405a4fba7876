// Stand-in for the WeChat SDK (com.tencent.mm.sdk): reaches the WeChat app the way Android apps
// reach each other, a broadcast to register and an activity intent to send. No WeChat service is
// behind it.
package com.tencent.mm.sdk.g;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelmsg.h;

public final class a {
    public static final String PACKAGE = "com.tencent.mm";
    private final Context context;

    a(Context context) {
        this.context = context;
    }

    /** Registers the app id with the WeChat app. */
    public boolean a(String appId) {
        context.sendBroadcast(new Intent(PACKAGE + ".REGISTER").setPackage(PACKAGE).putExtra("appId", appId));
        return true;
    }

    /** Sends the request to the WeChat app. */
    public boolean a(h req) {
        Intent intent = new Intent(PACKAGE + ".SEND").setPackage(PACKAGE)
                .putExtra("transaction", req.a_3)
                .putExtra("scene", req.d)
                .putExtra("image", req.c.mediaObject.bitmap)
                .putExtra("thumbData", req.c.thumbData)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
