// Stand-in for the Weibo SDK (com.sina.weibo.sdk): the share API. It reaches the Weibo app the way
// Android apps reach each other: what the PackageManager knows of it, a broadcast to register, an
// activity intent to send, and an intent back with the answer. No Weibo service is behind it.
package com.sina.weibo.sdk.api.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.Serializable;

public final class g {
    public static final String PACKAGE = "com.sina.weibo";
    /** Extras of the answer's intent: the result code and its message. */
    public static final String RESULT_CODE = "resultCode";
    public static final String RESULT_MESSAGE = "resultMessage";
    private final Context context;
    private final String appKey;

    g(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    /** Registers the app key with the Weibo app. */
    public boolean c() {
        context.sendBroadcast(new Intent(PACKAGE + ".REGISTER").setPackage(PACKAGE).putExtra("appKey", appKey));
        return true;
    }

    /** Whether the Weibo app is installed. */
    public boolean a() {
        return weibo() != null;
    }

    /** The API level the Weibo app supports: its version code, or -1 when it is not installed. */
    public int b() {
        PackageInfo info = weibo();
        return info == null ? -1 : info.versionCode;
    }

    public boolean a(Activity activity, j request) {
        return send(activity, request.a, request.b);
    }

    public boolean a(Activity activity, h request) {
        return send(activity, request.a, request.b);
    }

    /** Reads Weibo's answer from the intent and hands it to the handler; false when it has none. */
    public boolean a(Intent intent, f handler) {
        if (intent == null || !intent.hasExtra(RESULT_CODE)) {
            return false;
        }
        c response = new c();
        response.b = intent.getIntExtra(RESULT_CODE, 0);
        response.c = intent.getStringExtra(RESULT_MESSAGE);
        handler.onResponse(response);
        return true;
    }

    private boolean send(Activity activity, String transaction, Serializable message) {
        activity.startActivity(new Intent(PACKAGE + ".SEND").setPackage(PACKAGE)
                .putExtra("appKey", appKey)
                .putExtra("transaction", transaction)
                .putExtra("message", message));
        return true;
    }

    private PackageInfo weibo() {
        try {
            return context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
