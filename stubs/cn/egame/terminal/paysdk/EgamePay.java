// Stand-in for China Telecom's payment SDK, which can't be had here. No payment can be made:
// pay always answers payFailed with error code -1; moreGame only logs the request.
package cn.egame.terminal.paysdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EgamePay {

    public static void pay(Context context, Map<String, String> payInfo, EgamePayListener listener) {
        listener.payFailed(payInfo, -1);
    }

    public static void moreGame(Context context) {
        Log.d("EgamePay", "more games page asked for");
    }
}
