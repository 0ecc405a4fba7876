// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry here serves: gives the API
// that talks to the WeChat app.
package com.tencent.mm.sdk.g;

import android.content.Context;

public final class e {

    public static a a(Context context, String appId, boolean checkSignature) {
        return new a(context);
    }
}
