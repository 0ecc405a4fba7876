package cn.norvotix.runningman;

import android.widget.Toast;

final class UnsupportedApiToastRunnable implements Runnable {
    final MainHandler handler;

    UnsupportedApiToastRunnable(MainHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Shown for message 7, which sendMessage posts when isWeiboAppSupportAPI() is false.
        Toast.makeText(RunningManApp.instance,
                R.string.weibosdk_demo_not_support_api_hint, Toast.LENGTH_SHORT)
                .show();
    }
}
