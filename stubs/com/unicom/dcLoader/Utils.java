// Stand-in for China Unicom's payment SDK, which can't be had here. No payment can be made: pay
// always answers SDKCode 2, an error; moreGame only logs the request. getSimType reads the SIM's
// operator code for real.
package com.unicom.dcLoader;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

public class Utils {

    public enum SimType { chinaunicom, chinamobile, chinatele, unknown }

    public interface UnipayPayResultListener {
        void PayResult(String paycode, int SDKCode, int resultCode, String Msg);
    }

    private static final Utils INSTANCE = new Utils();

    public static Utils getInstances() {
        return INSTANCE;
    }

    public void pay(Context context, String paycode, UnipayPayResultListener listener) {
        listener.PayResult(paycode, 2, 0, "no carrier billing here");
    }

    public void moreGame(Context context) {
        Log.d("Utils", "more games page asked for");
    }

    /** Maps the SIM's MCC 460 operator code to its carrier; anything else, no SIM included, is unknown. */
    public SimType getSimType(Context context) {
        String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        if (operator == null || !operator.startsWith("460")) {
            return SimType.unknown;
        }
        switch (operator.substring(3)) {
            case "00": case "02": case "04": case "07": case "08":
                return SimType.chinamobile;
            case "01": case "06": case "09":
                return SimType.chinaunicom;
            case "03": case "05": case "11":
                return SimType.chinatele;
            default:
                return SimType.unknown;
        }
    }
}
