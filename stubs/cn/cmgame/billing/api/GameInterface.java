// Stand-in for China Mobile's billing SDK, which can't be had here. No payment can be made:
// doBilling always answers with result 2, a failed payment.
package cn.cmgame.billing.api;

import android.content.Context;

public class GameInterface {

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public static void doBilling(Context context, boolean useSdkUi, boolean repeated, String billingIndex,
                                 String cpParam, IPayCallback callback) {
        callback.onResult(2, billingIndex, null);
    }
}
