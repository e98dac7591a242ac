/*
 * Starts an Egame purchase for a product alias and relays the outcome to JavaScript. The pay call
 * is posted to the shared Activity's UI thread. Each of the three listener outcomes then hops to
 * the Cocos2d-x GL thread and calls a function on the script-side SDKEGame object, so scripts must
 * define onPayResult, onPayError and onPayCancel.
 */
package wingame;

import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SDKEGameUtils {

    /**
     * Returns at once; the outcome arrives later through one of the script callbacks.
     */
    public static void Pay(String pid){
        Log.d("hahaha","pay:"+pid);
        NativeAndroidClass.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> payInfo = new HashMap<String, String>();
                payInfo.put("toolsAlias", pid);
                // Names SMS as the preferred billing channel in the request map.
                payInfo.put("priority", "sms");
                EgamePay.pay(NativeAndroidClass.context, payInfo , new EgamePayListener() {
                    @Override
                    public void paySuccess(Map<String, String> payInfo) {
                        // The alias is read back from the map the SDK passes in, not taken from
                        // pid.
                        final String iid = payInfo.get("toolsAlias");
                        // This cast requires context to be an AppActivity, as it is in every
                        // callback here.
                        AppActivity mainActivity = (AppActivity)NativeAndroidClass.context;
                        mainActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // evalString is called on the GL thread, where the Cocos2d-x
                                // script engine runs.
                                Cocos2dxJavascriptJavaBridge.evalString("SDKEGame.onPayResult(\"" + iid + "\");");
                            }
                        });
                    }
                    @Override
                    public void payFailed(Map<String, String> payInfo, int errorInt) {
                        // The numeric error code becomes the string argument, e.g. 5 is passed as
                        // "5".
                        final String errID = ""+errorInt;
                        AppActivity mainActivity = (AppActivity)NativeAndroidClass.context;
                        mainActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("SDKEGame.onPayError(\"" + errID + "\");");
                            }
                        });
                    }
                    @Override
                    public void payCancel(Map<String, String> payInfo) {
                        AppActivity mainActivity = (AppActivity)NativeAndroidClass.context;
                        mainActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("SDKEGame.onPayCancel();");
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Unlike Pay, this is not posted to the UI thread and runs on the caller's thread.
     */
    public static void moreGames(){
        EgamePay.moreGame(NativeAndroidClass.context);
    }
}
