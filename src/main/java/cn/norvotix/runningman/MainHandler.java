/*
 * Turns numbered messages into UI work. 1 asks to confirm exit, 2 asks whether to update, 3 and 4
 * show or hide the banner, 5 loads an interstitial, 6 hides the banner view and 7 shows an
 * unsupported-API toast. Dialogs are built here directly, while the other cases wrap a Runnable
 * passed to runOnUiThread on the current instance. Any other code is ignored.
 */
package cn.norvotix.runningman;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

final class MainHandler extends Handler {
    final RunningManApp app;

    MainHandler(RunningManApp app) {
        this.app = app;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Both dialogs use the static instance as their context, so onCreate must have set
                // it before messages 1 or 2 arrive.
                AlertDialog.Builder builder = new AlertDialog.Builder(RunningManApp.instance);
                builder.setTitle("确定要退出吗?");
                builder.setPositiveButton("确定", new ExitClickListener(this));
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
            case 2:
                AlertDialog.Builder updateconfirm = new AlertDialog.Builder(RunningManApp.instance);
                updateconfirm.setTitle("发现新版本，是否要更新?");
                // With forceUpdate the dialog cannot be dismissed by back or an outside touch, so
                // the user must press a button, and cancel then exits through
                // ForceUpdateCancelListener.
                if (RunningManApp.forceUpdate) updateconfirm.setCancelable(false);
                updateconfirm.setPositiveButton("确定", new UpdateConfirmClickListener(this));
                updateconfirm.setNegativeButton("取消", new ForceUpdateCancelListener(this));
                updateconfirm.show();
                break;
            // The Runnables receive this handler, but apart from BannerLoadRunnable, which uses
            // handler.app, they read the static RunningManApp.instance.
            case 3:
                RunningManApp.instance.runOnUiThread(new BannerLoadRunnable(this));
                break;
            case 4:
                RunningManApp.instance.runOnUiThread(new BannerCloseRunnable(this));
                break;
            case 5:
                RunningManApp.instance.runOnUiThread(new InterstitialLoadRunnable(this));
                break;
            case 6:
                RunningManApp.instance.runOnUiThread(new BannerHideRunnable(this));
                break;
            case 7:
                RunningManApp.instance.runOnUiThread(new UnsupportedApiToastRunnable(this));
                break;
            default:
                break;
        }
    }
}
