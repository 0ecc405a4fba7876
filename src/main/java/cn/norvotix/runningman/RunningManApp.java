/*
 * Hosts the Cocos2d-x game activity and the Java side of its platform features: banner and
 * interstitial ads, Weibo and WeChat sharing, update prompts and a cached local IP address.
 * onCreate fixes the orientation from native code, registers both share APIs, creates the static
 * MainHandler, builds the ad views and starts DaemonService. The public static methods take no
 * activity reference. They reach the UI by posting numbered messages to the static handler or by
 * using the static instance, so onCreate must run before any of them is called. Ad state is shared
 * with the listener and Runnable classes through the static flags bannerSucc, showAd and
 * interstitialAdVisible.
 */
package cn.norvotix.runningman;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class RunningManApp extends Cocos2dxActivity implements IWeiboHandler.Response {

    /**
     * Replaced in onCreate with the dotted Wi-Fi address from getHostIpAddress; getLocalIpAddress
     * returns this cached value.
     */
    static String hostIPAdress = "0.0.0.0";
    /**
     * apkUpdateUrl and forceUpdate are written by updateAPK before message 2 is sent, so the
     * update dialog and its listeners see the new values.
     */
    static String apkUpdateUrl = "";
    static boolean forceUpdate = false;
    /**
     * Written by setAdVisible for any type other than 1; InterstitialAdListener shows a loaded
     * interstitial only while it is true.
     */
    static boolean interstitialAdVisible = false;
    /**
     * When false, onCreate builds no ad views, so adView, imageView and interstitialAd stay null,
     * and ad messages 3, 5 and 6 would then dereference null views.
     */
    public static boolean AdViewShow = true;
    /**
     * True after the last banner load succeeded and false after it failed; BannerLoadRunnable uses
     * it to choose between showing the banner and reloading it.
     */
    public static boolean bannerSucc = false;
    /**
     * Set true only by a show request on an already loaded banner and cleared by a hide request;
     * BannerAdListener shows later loads only while it is true.
     */
    public static boolean showAd = false;
    /**
     * Assigned in onCreate; updateAPK, sendMessage and setAdVisible post to it.
     */
    public static Handler handler;
    AdView adView;
    ImageView imageView;
    // Interstitial ad
    InterstitialAd interstitialAd;
    // banner ad 第一次加载时不显示
    public boolean firstLoad = true;
    // 微信API
    private static IWXAPI api;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    //新浪微博
    private static IWeiboShareAPI mWeiboShareAPI = null;
    /**
     * Assigned in onCreate; the static share methods and the Runnables use it as their Context and
     * Activity.
     */
    static RunningManApp instance;

    /**
     * Both native flags are read in onCreate, one to enable the debug network check and one to
     * choose landscape or portrait.
     */
    private static native boolean nativeIsDebug();

    private static native boolean nativeIsLandScape();

    //注册到微信
    private void regToWX() {
        Log.d("---RunningManApp.java", "regToWX");
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Maps the four AdRequest error codes to short English labels; any other code gives an empty
     * string.
     */
    final String getErrorReason(int errorcode) {
        String error = "";
        switch (errorcode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR: {
                error = "Internal error";
                break;
            }
            case AdRequest.ERROR_CODE_INVALID_REQUEST: {
                error = "Invalid request";
                break;
            }
            case AdRequest.ERROR_CODE_NETWORK_ERROR: {
                error = "Network Error";
                break;
            }
            case AdRequest.ERROR_CODE_NO_FILL: {
                error = "No fill";
                break;
            }

        }
        return error;
    }

    /**
     * Returns the external storage path, or null when the storage state is anything other than
     * MEDIA_MOUNTED.
     */
    public static String getSDCardPath() {
        String path = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            path = Environment.getExternalStorageDirectory().getPath();//获取外部存储目录即 SDCard
        }
        return path;
    }

    /**
     * Stores the URL and whether forceApk equals 1, where any other value means the update is
     * optional, then posts message 2. The fields are set before sending because MainHandler and
     * the dialog listeners read them when the message is handled.
     */
    public static void updateAPK(String url, int forceApk) {
        apkUpdateUrl = url;
        forceUpdate = (forceApk == 1);
        Message msg = Message.obtain();
        msg.what = 2;
        handler.sendMessage(msg);
    }


    private static native void nativeWeiBoCallBack();

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests a 5-6-5 RGB color buffer with no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    /**
     * Counts the active network as connected only if its type is Wi-Fi or, where
     * ConnectivityManager declares TYPE_ETHERNET, Ethernet. Mobile data or no active network
     * returns false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != cm) {
            NetworkInfo network = cm.getActiveNetworkInfo();
            //添加可用网络类型
            List<Integer> availableNetType = new ArrayList();
            //WIFI上网
            availableNetType.add(ConnectivityManager.TYPE_WIFI);
            try {
                // TYPE_ETHERNET is read by reflection so the lookup can fail softly where the
                // field is not declared; Wi-Fi then remains the only accepted type.
                Field f = ConnectivityManager.class.getDeclaredField("TYPE_ETHERNET");
                availableNetType.add(f.getInt(null));
            } catch (NoSuchFieldException e) {
                //不支持该上网类型,不做处理
            } catch (IllegalAccessException e) {
                // A field that exists but cannot be read is rethrown unchecked and is not treated
                // as a missing type.
                throw new RuntimeException(e);
            }
            if (null != network && availableNetType.contains(network.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the value cached in onCreate, so it does not follow later network changes.
     */
    public static String getLocalIpAddress() {
        return hostIPAdress;
    }

    public static void setupAds() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The orientation is fixed before any views are added.
        if (nativeIsLandScape()) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Set before registration and before the handler exists, so anything reading instance sees
        // this activity.
        instance = this;
        //注册到微信
        regToWX();
        regiestSinaWebApi();
        // In debug builds, when neither Wi-Fi nor Ethernet is the active network, a dialog with no
        // cancel path sends the user to the Wi-Fi settings.
        if (nativeIsDebug()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (isNetworkConnected() == false) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Warning");
                builder.setMessage("Open Wifi for debuging...");
                builder.setPositiveButton("OK", new WifiSettingsClickListener(this));
                builder.setCancelable(false);
                builder.show();
            }
        }
        // Created here on the UI thread, so the handler is bound to the main looper and its
        // messages run on that thread.
        handler = new MainHandler(this);
        hostIPAdress = getHostIpAddress();
        if (AdViewShow) {
            Log.d("AdListener", "activity ---create -- start ad");
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AdUnitIds.bannerAdUnitId);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // This first load starts at once, and BannerAdListener keeps the first banner hidden
            // because firstLoad is still true.
            adView.loadAd(adRequest);
            adView.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout rl = new RelativeLayout(this);// 新建一个布局
            rl.addView(adView, params);
            adView.setId(R.id.banner_ad);

            imageView = new ImageView(this);
            imageView.setBackgroundColor(0xff000000);
            imageView.setImageResource(R.drawable.close_img);
            // The close button hides both views through CloseAdClickListener without touching
            // showAd.
            imageView.setOnClickListener(new CloseAdClickListener(this));
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl.addView(imageView, params2);

            // The layout is added over the GL view at full width and wrapped height, with the
            // banner centred and the close button aligned right.
            addContentView(rl, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            adView.setAdListener(new BannerAdListener(this));

            // The close button starts hidden and is shown only together with the banner.
            imageView.setVisibility(View.INVISIBLE);

            // The interstitial is only configured here; loading waits until setAdVisible sends
            // message 5.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(AdUnitIds.interstitialAdUnitId);
            interstitialAd.setAdListener(new InterstitialAdListener(this));
        }
        // DaemonService is started on every onCreate; the service stops itself when its conditions
        // do not hold.
        startService(new Intent(this, DaemonService.class));
    }


    @Override
    protected void onNewIntent(Intent intent) {
        Log.d("runningmanapp", "enter onNewIntent");
        super.onNewIntent(intent);
// 从当前应用唤起微博并进行分享后，返回到当前应用时，可以从onNewIntent中获取响应内容
        mWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        Log.d("runningmanapp", "enter onResponse");
        // errCode 0 is success, which also notifies native code; 1 is cancelled; 2 is failed, with
        // the text of errMsg. Other codes are ignored.
        switch (baseResponse.errCode) {
            case 0:
                Toast.makeText(this, R.string.weibosdk_demo_toast_share_success, Toast.LENGTH_LONG).show();
                nativeWeiBoCallBack();
                break;
            case 1:
                Toast.makeText(this, R.string.weibosdk_demo_toast_share_canceled, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this,
                        getString(R.string.weibosdk_demo_toast_share_failed) + "Error Message: " + baseResponse.errMsg,
                        Toast.LENGTH_LONG).show();
                break;
        }
    }

    private static void sendMessage(boolean hasText, boolean hasImage, boolean hasWebPage, boolean hasMusic, boolean hasVideo, boolean hasVoice) {
        // When isWeiboAppSupportAPI() is false, message 7 shows the unsupported-API toast instead.
        // Only the text, image and webpage flags are used on either path.
        if (mWeiboShareAPI.isWeiboAppSupportAPI()) {
            int supportApi = mWeiboShareAPI.getWeiboAppSupportAPI();
            // Apps reporting at least 10351 receive one message that carries the text, image and
            // webpage objects together; lower values receive a single-object message.
            if (supportApi >= 10351) {
                sendMultiMessage(hasText, hasImage, hasWebPage, hasMusic, hasVideo, hasVoice);
            } else {
                sendSingleMessage(hasText, hasImage, hasWebPage, hasMusic, hasVideo);
            }
        } else {
            Message msg = new Message();
            msg.what = 7;
            handler.sendMessage(msg);
        }
    }


    /**
     * Appends the current time in milliseconds to type, so "img" gives "img" followed by the
     * millisecond count; a null type gives the bare count.
     */
    private static String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Each flag fills its own field, so all three objects can travel in one request; the music,
     * video and voice flags are not used.
     */
    private static void sendMultiMessage(boolean hasText, boolean hasImage, boolean hasWebPage, boolean hasMusic, boolean hasVideo, boolean hasVoice) {
        Log.d("runningmanapp", "enter sendMultiMessage -- 1");
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (hasText) {
            weiboMessage.textObject = getTextObj();
        }
        if (hasImage) {
            weiboMessage.imageObject = getImageObj();
        }
        if (hasWebPage) {
            weiboMessage.mediaObject = getWebpageObj();
        }
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        Log.d("runningmanapp", "enter sendMultiMessage -- 2");
        // The request is sent with the static instance as the Activity, so onCreate must have run.
        mWeiboShareAPI.sendRequest(instance, request);
        Log.d("runningmanapp", "enter sendMultiMessage -- 3");
    }

    private static void sendSingleMessage(boolean hasText, boolean hasImage, boolean hasWebPage, boolean hasMusic, boolean hasVideo) {
        Log.d("runningmanapp", "enter sendSingleMessage");
        WeiboMessage weiboMessage = new WeiboMessage();
        // Only one object is kept because each flag overwrites mediaObject: webpage wins over
        // image, and image wins over text.
        if (hasText) {
            weiboMessage.mediaObject = getTextObj();
        }
        if (hasImage) {
            weiboMessage.mediaObject = getImageObj();
        }
        if (hasWebPage) {
            weiboMessage.mediaObject = getWebpageObj();
        }
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;
        mWeiboShareAPI.sendRequest(instance, request);
    }

    private static TextObject getTextObj() {
        TextObject textObject = new TextObject();
        textObject.text = "别拿胖子不当回事，不服来战，拼到200！";
        return textObject;

    }

    /**
     * Decodes CaptureScreenTest.jpg from the app's internal files directory; decodeFile returns
     * null when the file is missing, so the screenshot must have been written there first.
     */
    private static ImageObject getImageObj() {
        ImageObject imageObject = new ImageObject();
        String path = instance.getFilesDir().getAbsolutePath() + "/CaptureScreenTest.jpg";
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        imageObject.setImageObject(bitmap);

        return imageObject;
    }

    private static WebpageObject getWebpageObj() {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID on each call gives every shared webpage its own identity.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.actionUrl = "http://studio.example/product.html?type=game";
        mediaObject.title = "天天200层";
        mediaObject.description = "快来玩吧";
        String path = instance.getFilesDir().getAbsolutePath() + "/CaptureScreenTest.jpg";
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // The screenshot is scaled to 90 by 160 pixels for the thumbnail; the bitmap must not be
        // null here, so the file has to exist.
        bitmap = Bitmap.createScaledBitmap(bitmap, 90, 160, true);
        mediaObject.setThumbImage(bitmap);
        mediaObject.defaultText = "天天200层";
        return mediaObject;
    }

    public String getHostIpAddress() {
        WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        return (ipAddress & 0xFF) + "." +
                ((ipAddress >> 8) & 0xFF) + "." +
                ((ipAddress >> 16) & 0xFF) + "." +
                (ipAddress >> 24 & 0xFF);
    }


    private android.graphics.Point getDisplaySize(final Display display) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return getDisplaySizeGE11(display);
        } else {
            return getDisplaySizeLT11(display);
        }
    }

    @SuppressWarnings("deprecation")
    private android.graphics.Point getDisplaySizeLT11(final Display display) {
        try {
            Method mGetWidth = Display.class.getMethod("getWidth");
            Method mGetHeight = Display.class.getMethod("getHeight");
            return new android.graphics.Point(
                    ((Integer) mGetWidth.invoke(display)).intValue(),
                    ((Integer) mGetHeight.invoke(display)).intValue());
        } catch (NoSuchMethodException e2) {
            return new android.graphics.Point(-1, -1);
        } catch (IllegalArgumentException e) {
            return new android.graphics.Point(-2, -2);
        } catch (IllegalAccessException e) {
            return new android.graphics.Point(-3, -3);
        } catch (InvocationTargetException e) {
            return new android.graphics.Point(-4, -4);
        }
    }

    @TargetApi(13)
    private android.graphics.Point getDisplaySizeGE11(final Display display) {

        android.graphics.Point size = new android.graphics.Point(0, 0);
        display.getSize(size);
        return size;

    }

    /**
     * Creates and registers the Weibo share API; mWeiboShareAPI stays null until this runs, and
     * both sendMessage and onNewIntent call it.
     */
    public void regiestSinaWebApi() {
        Log.d("regiestSinaWebApi", "step ---- 1");
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        Log.d("regiestSinaWebApi", "step ---- 2");
        mWeiboShareAPI.registerApp();
        Log.d("regiestSinaWebApi", "step ---- 3");
    }

    /**
     * Shares the saved screenshot as an image to the WeChat timeline. The full bitmap goes in the
     * image object, and a 90 by 160 copy, turned into bytes by BitmapUtil.toByteArray, becomes the
     * thumbnail. The file must exist, as decodeFile returns null otherwise.
     */
    public static void sendMsgToTimeLine() {
        Log.d("---RunningManApp.java", "sendMsgToTimeLine");
        String path = instance.getFilesDir().getAbsolutePath();
        Log.d("---RunningManApp.java", "writepath = " + path);
        Bitmap bitmap = BitmapFactory.decodeFile(path + "/CaptureScreenTest.jpg");
        //初始化WXImageObject和WXMediaMessage对象
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 90, 160, true);
        msg.thumbData = BitmapUtil.toByteArray(thumbBmp);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "img" followed by the current millisecond count.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * Sends the text, image and webpage objects through the Weibo path in sendMessage; the WeChat
     * API is not used here.
     */
    public static void sendMsgToFriend() {
        Log.d("---RunningManApp.java", "sendMsgToFriend");
        sendMessage(true, true, true, false, false, false);
    }

    /**
     * 设置广告显示状态
     */
    public static void setAdVisible(int type, boolean show) {
        Log.d("setAdVisible", "setAdVisible -- type=" + type + ",show= " + show);

        // Type 1 maps show to message 3 and hide to message 4. Any other type is treated as the
        // interstitial: it records show in interstitialAdVisible and sets message 5 only when show
        // is true. A hide still posts a message with what 0, which MainHandler ignores, while the
        // cleared flag stops a pending interstitial from being shown.
        Message msg = new Message();
        if ((type == 1)) //banner广告
        {
            if (show) {
                msg.what = 3;
            } else {
                msg.what = 4;
            }
        } else { //插屏广告
            if (show) {
                msg.what = 5;
            }
            interstitialAdVisible = show;
        }
        handler.sendMessage(msg);
    }

}
