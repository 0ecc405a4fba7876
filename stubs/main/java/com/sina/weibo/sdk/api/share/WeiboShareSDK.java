// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no registry here serves: gives the share
// API for an app key. It reaches the Weibo app the way Android apps reach each other: what the
// PackageManager knows of it, a broadcast to register, an activity intent to send, and an intent
// back with the answer. No Weibo service is behind it.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.Serializable;

public final class WeiboShareSDK {
    public static final String PACKAGE = "com.sina.weibo";
    /** Extras of the answer's intent: the result code and its message. */
    public static final String RESULT_CODE = "resultCode";
    public static final String RESULT_MESSAGE = "resultMessage";

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new ShareAPI(context, appKey);
    }

    private static final class ShareAPI implements IWeiboShareAPI {
        private final Context context;
        private final String appKey;

        ShareAPI(Context context, String appKey) {
            this.context = context;
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            context.sendBroadcast(new Intent(PACKAGE + ".REGISTER").setPackage(PACKAGE).putExtra("appKey", appKey));
            return true;
        }

        /** True whenever the Weibo app is installed. */
        @Override
        public boolean isWeiboAppSupportAPI() {
            return weibo() != null;
        }

        /** The Weibo app's version code, or -1 when it is not installed. */
        @Override
        public int getWeiboAppSupportAPI() {
            PackageInfo info = weibo();
            return info == null ? -1 : info.versionCode;
        }

        @Override
        public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
            return send(activity, request.transaction, request.multiMessage);
        }

        @Override
        public boolean sendRequest(Activity activity, SendMessageToWeiboRequest request) {
            return send(activity, request.transaction, request.message);
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || !intent.hasExtra(RESULT_CODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(RESULT_CODE, 0);
            response.errMsg = intent.getStringExtra(RESULT_MESSAGE);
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
}
