/*
 * Starts a payment through the dcLoader Utils SDK for a pay code and reports the outcome to the
 * script-side SDKWow object. As in the sibling helpers, the request runs on the shared Activity's
 * UI thread, and each result is forwarded with evalString on the Cocos2d-x GL thread. SDKCode
 * alone picks the callback: 1 is success, 2 is an error carrying the SDK message, 3 is a cancel,
 * and anything else is a generic error.
 */
package wingame;

import android.util.Log;

import com.unicom.dcLoader.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SDKUnipayUtils {
    public static void Pay(String pid){
        Log.d("SDKUnipayUtils","pay:"+pid);
        NativeAndroidClass.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.getInstances().pay(NativeAndroidClass.context, pid, new Utils.UnipayPayResultListener() {
                    @Override
                    public void PayResult(String paycode, int SDKCode, int resultCode, String Msg) {
                        // Only SDKCode is examined here; resultCode does not affect which callback
                        // runs.
                        switch (SDKCode) {
                            case 1:
                            {
                                // Success reports just the last three characters of paycode, e.g.
                                // "90123456001" gives "001". A paycode shorter than three
                                // characters makes substring throw.
                                final String iid = paycode.substring(paycode.length()-3);
                                AppActivity mainActivity = (AppActivity)NativeAndroidClass.context;
                                mainActivity.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Cocos2dxJavascriptJavaBridge.evalString("SDKWow.onPayResult(\"" + iid + "\");");
                                    }
                                });
                            }
                                break;
                            case 2:
                            {
                                AppActivity mainActivity = (AppActivity)NativeAndroidClass.context;
                                mainActivity.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The message is URL-encoded as UTF-8, so quotes and
                                            // non-ASCII text reach the script as % escapes and
                                            // spaces as +, and the script side receives the
                                            // encoded form.
                                            Cocos2dxJavascriptJavaBridge.evalString("SDKWow.onPayError(\"" + URLEncoder.encode(Msg, "UTF-8") + "\");");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                                break;
                            case 3:
                            {
                                AppActivity mainActivity = (AppActivity)NativeAndroidClass.context;
                                mainActivity.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Cocos2dxJavascriptJavaBridge.evalString("SDKWow.onPayCancel();");
                                    }
                                });
                            }
                                break;
                            // Any unexpected SDKCode is reported as an error with a fixed message
                            // meaning "unknown error".
                            default:
                                AppActivity mainActivity = (AppActivity)NativeAndroidClass.context;
                                mainActivity.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Cocos2dxJavascriptJavaBridge.evalString("SDKWow.onPayError(\"未知错误\");");
                                    }
                                });
                                break;
                        }
                    }
                });
            }
        });

    }

    /**
     * Opens the SDK's more-games screen on the shared Activity; unlike Pay, it runs on the
     * caller's thread.
     */
    public static void moreGames(){
        Utils.getInstances().moreGame(NativeAndroidClass.context);
    }
}
