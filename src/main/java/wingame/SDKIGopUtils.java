/*
 * Sends a GameInterface billing request for a billing code and maps the callback's result code
 * onto the script-side SDKIGop object. The request is posted to the shared Activity's UI thread.
 * The outcome is forwarded with evalString on the Cocos2d-x GL thread, so scripts must define
 * onPayResult, onPayError and onPayCancel.
 */
package wingame;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SDKIGopUtils {

    public static void Pay(String pid) {
        Log.d("SDKIGopUtils", "pay:"+pid);
        NativeAndroidClass.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The callback may arrive later on an SDK thread, which is why every branch hops
                // to the GL thread before calling scripts.
                GameInterface.doBilling(NativeAndroidClass.context, true, true, pid , null, new GameInterface.IPayCallback() {
                    @Override
                    public void onResult(int resultCode, String billingIndex, Object obj) {
                        switch (resultCode) {
                            // Result code 1 normally means success. If obj's text equals "10", it
                            // is reported as an error instead, with a fixed message meaning the
                            // SMS billing timed out.
                            case 1: {
                                if ("10".equals(obj.toString())) {
                                    AppActivity mainActivity = (AppActivity)NativeAndroidClass.context;
                                    mainActivity.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Cocos2dxJavascriptJavaBridge.evalString("SDKIGop.onPayError(\"短信计费超时\");");
                                        }
                                    });
                                }  else {
                                    AppActivity mainActivity = (AppActivity)NativeAndroidClass.context;
                                    mainActivity.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Success passes the billingIndex given by the
                                            // callback, not the pid requested.
                                            Cocos2dxJavascriptJavaBridge.evalString("SDKIGop.onPayResult(\"" + billingIndex + "\");");
                                        }
                                    });
                                }
                            }break;
                            case 2: {
                                // Only resultCode 2 reaches this branch, so errID is always "2".
                                final String errID = ""+resultCode;
                                AppActivity mainActivity = (AppActivity)NativeAndroidClass.context;
                                mainActivity.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Cocos2dxJavascriptJavaBridge.evalString("SDKIGop.onPayError(\"" + errID + "\");");
                                    }
                                });
                            }break;
                            // Every code other than 1 and 2 is reported to scripts as a cancel,
                            // with no argument.
                            default:
                                AppActivity mainActivity = (AppActivity)NativeAndroidClass.context;
                                mainActivity.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Cocos2dxJavascriptJavaBridge.evalString("SDKIGop.onPayCancel();");
                                    }
                                });
                                break;
                        }
                    }
                });
            }
        });

    }

}
