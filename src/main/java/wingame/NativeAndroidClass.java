/*
 * Static helpers that let other code reach Android services through one shared Activity: quitting,
 * clipboard, an external join link, network state, the carrier and debug logging. Every method
 * here reads context, and so do the payment helpers in this package, so it must be assigned before
 * any of them is called.
 */
package wingame;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;

import com.unicom.dcLoader.Utils;

public class NativeAndroidClass {

    /**
     * Shared by every helper in this package; it stays null until assigned.
     */
    public static Activity context;

    public static void exit(){
        context.finish();
        System.exit(0);
    }

    public static void copyString(String unicodeStr) {
        // The copy is posted to the UI thread, so this returns before the text is on the
        // clipboard.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("text", unicodeStr));
            }
        });
    }

    //用户key
    public static boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended as the last value of the percent-encoded URL carried inside this
        // URI.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean connect() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this returns false; otherwise it returns that network's
        // availability flag.
        if (connectivity.getActiveNetworkInfo() != null) {
            return connectivity.getActiveNetworkInfo().isAvailable();
        }
        return false;
    }

    public static int getSimType() {
        //判断手机网络运营商
        Utils.SimType st = Utils.getInstances().getSimType(context);
        // Carrier codes returned: 2, 1 and 0 for the three known SIM types, and -1 for anything
        // else.
        if (st == Utils.SimType.chinaunicom) {
            return 2;
        }
        else if (st == Utils.SimType.chinamobile) {
            return 1;
        }
        else if (st == Utils.SimType.chinatele) {
            return 0;
        } 
        return -1;
    }

    public static void clog(String str) {
        Log.d("unHappyDebug:",str);
    }
}
