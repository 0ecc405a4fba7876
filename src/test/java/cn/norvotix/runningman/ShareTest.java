/*
 * Checks the share calls the game makes. The timeline share reads the screenshot file, sends the
 * image with a 90x160 thumbnail, and targets scene 1. The Weibo share picks a single or a multi
 * message by the installed Weibo app's version code, or shows a toast when the app is missing.
 * Weibo's answers are fed back as new intents to the same activity, and each expected toast is
 * checked. Every send is observed as a started activity intent through the stub SDKs.
 */
package cn.norvotix.runningman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends AppTest {

    private void writeScreenshot() throws Exception {
        // The game reads its screenshot from this file in its files directory. The 90x160
        // thumbnail asserted below is a quarter of this 360x640 image on each side.
        try (FileOutputStream out = new FileOutputStream(app.getFilesDir() + "/CaptureScreenTest.jpg")) {
            Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static void assertThumbnail(byte[] data) {
        // If the bytes are not an image, decoding gives null and the next line throws.
        Bitmap thumb = BitmapFactory.decodeByteArray(data, 0, data.length);
        assertEquals(90, thumb.getWidth());
        assertEquals(160, thumb.getHeight());
    }

    /**
     * Fakes an installed Weibo with the given version code. The stub returns that code from
     * getWeiboAppSupportAPI, and the game picks the message kind from it.
     */
    private Intent sentTo(int weiboVersion) {
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = WeiboShareSDK.PACKAGE;
        weibo.versionCode = weiboVersion;
        shadowOf(app.getPackageManager()).installPackage(weibo);
        RunningManApp.sendMsgToFriend();
        // The stub send is an activity intent to the Weibo package. Reading it here consumes it,
        // so each call sees only its own send.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(WeiboShareSDK.PACKAGE, sent.getPackage());
        return sent;
    }

    private static void assertWebpage(Object media) {
        WebpageObject page = (WebpageObject) media;
        assertEquals("天天200层", page.title);
        assertEquals("http://studio.example/product.html?type=game", page.actionUrl);
        assertThumbnail(page.thumbData);
    }

    @Test
    public void timelineShareSendsTheScreenshot() throws Exception {
        launch();
        writeScreenshot();
        RunningManApp.sendMsgToTimeLine();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals(1, sent.getIntExtra("scene", 0));
        assertTrue(sent.getStringExtra("transaction").matches("img\\d+"));
        assertNotNull(sent.getParcelableExtra("image"));
        assertThumbnail(sent.getByteArrayExtra("thumbData"));
    }

    @Test
    public void weiboShareFitsTheInstalledApp() throws Exception {
        launch();
        writeScreenshot();
        // With no Weibo installed, nothing is sent and the not-supported toast is shown.
        RunningManApp.sendMsgToFriend();
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.weibosdk_demo_not_support_api_hint), ShadowToast.getTextOfLatestToast());

        // Version 10350 gets a single message and 10351 a multi message, so the game switches to
        // multi messages from 10351 up.
        WeiboMessage single = (WeiboMessage) sentTo(10350).getSerializableExtra("message");
        assertWebpage(single.mediaObject);

        WeiboMultiMessage multi = (WeiboMultiMessage) sentTo(10351).getSerializableExtra("message");
        assertEquals("别拿胖子不当回事，不服来战，拼到200！", multi.textObject.text);
        assertNotNull(multi.imageObject.imageData);
        assertWebpage(multi.mediaObject);
    }

    @Test
    public void weiboAnswersShowToasts() throws Exception {
        launch();
        // Result codes 0, 1 and 2 give the success, cancel and failure toasts. Failure appends
        // "Error Message: " and the answer's message.
        String[] toasts = {
                app.getString(R.string.weibosdk_demo_toast_share_success),
                app.getString(R.string.weibosdk_demo_toast_share_canceled),
                app.getString(R.string.weibosdk_demo_toast_share_failed) + "Error Message: no network"};
        for (int code = 0; code < 3; code++) {
            // The stub SDK reads the answer from these two extras of the new intent.
            controller.newIntent(new Intent().putExtra(WeiboShareSDK.RESULT_CODE, code).putExtra(WeiboShareSDK.RESULT_MESSAGE, "no network"));
            assertEquals(toasts[code], ShadowToast.getTextOfLatestToast());
        }
        // The counter moves only once across the three answers.
        assertEquals(1, ShadowRunningManApp.weiBoCallBacks);

        // Code 3 is none of the handled results, so it adds no toast and leaves the counter
        // unchanged.
        controller.newIntent(new Intent().putExtra(WeiboShareSDK.RESULT_CODE, 3));
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(1, ShadowRunningManApp.weiBoCallBacks);
    }
}
