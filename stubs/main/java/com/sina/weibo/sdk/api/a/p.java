// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no registry here serves: gives the share
// API for an app key.
package com.sina.weibo.sdk.api.a;

import android.content.Context;

public final class p {

    public static g a(Context context, String appKey) {
        return new g(context, appKey);
    }
}
