/*
 * Checks how the three carrier billing helpers turn SDK answers into script calls, which are read
 * back through App.script. In the unpaid cases the stubs answer as they always do. Other outcomes
 * are forced by mocking the SDK's static entry point with Mockito, so that it invokes the listener
 * it was passed with chosen codes. Each static mock is closed before the next helper call, which
 * brings back the stub's own answer.
 */
package wingame;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2 to 6 and 11. Paid answers are set here alone, by making the SDK call the callback it was handed. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private Activity activity;

    @Before
    public void startApp() throws Exception {
        // Launching first sets NativeAndroidClass.context, which the helpers hand to the SDKs;
        // moreGamesReachEachSdk checks that this exact activity arrives.
        activity = App.launch();
    }

    @Test
    public void chinaMobilePayIsUnpaidThroughTheSdk() {
        // The stub always answers result code 2, which reaches the script as an error carrying
        // that code as text.
        SDKIGopUtils.Pay("5");
        assertEquals(List.of("SDKIGop.onPayError(\"2\");"), App.script());
    }

    @Test
    public void chinaMobileAnswersReachTheScript() {
        // Result 1 with obj "0" counts as paid and returns the billing index. Result 1 with any
        // other obj, here "10", is reported as a fixed error text. Result 4 is a cancel, even with
        // a null obj.
        chinaMobileAnswers(1, "007", "0");
        chinaMobileAnswers(1, "007", "10");
        chinaMobileAnswers(4, "007", null);
        assertEquals(List.of("SDKIGop.onPayResult(\"007\");", "SDKIGop.onPayError(\"短信计费超时\");",
                "SDKIGop.onPayCancel();"), App.script());
    }

    @Test
    public void chinaUnicomPayIsUnpaidThroughTheSdk() {
        // The stub's message arrives with its spaces turned to +, so the helper form-encodes the
        // message before putting it in the script.
        SDKUnipayUtils.Pay("90012345012");
        assertEquals(List.of("SDKWow.onPayError(\"no+carrier+billing+here\");"), App.script());
    }

    @Test
    public void chinaUnicomAnswersReachTheScript() {
        // Code 1 pays and sends "012", taken from the paycode 90012345012 that the mock echoes
        // back. Code 2 is an error whose quotes arrive as %22, so they cannot close the script's
        // string literal. Code 3 cancels, and an unlisted code such as 9 gets a fixed error text.
        chinaUnicomAnswers(1, null);
        chinaUnicomAnswers(2, "card \"blocked\"");
        chinaUnicomAnswers(3, null);
        chinaUnicomAnswers(9, null);
        assertEquals(List.of("SDKWow.onPayResult(\"012\");", "SDKWow.onPayError(\"card+%22blocked%22\");",
                "SDKWow.onPayCancel();", "SDKWow.onPayError(\"未知错误\");"), App.script());
    }

    @Test
    public void chinaTelecomPayIsUnpaidThroughTheSdk() {
        // The stub fails with code -1, which the helper passes on as the error text.
        SDKEGameUtils.Pay("gold");
        assertEquals(List.of("SDKEGame.onPayError(\"-1\");"), App.script());
    }

    @Test
    public void chinaTelecomAnswersReachTheScript() {
        Map<String, String> result = new HashMap<>();
        result.put("toolsAlias", "TOOL7");
        try (MockedStatic<EgamePay> sdk = mockStatic(EgamePay.class)) {
            // The mock checks the request map first: the product name goes in as toolsAlias, with
            // priority sms. It then fires all three listener methods in turn, to show that each
            // one maps to its own script call.
            sdk.when(() -> EgamePay.pay(any(), any(), any())).thenAnswer(call -> {
                assertEquals(Map.of("toolsAlias", "gold", "priority", "sms"), call.getArgument(1));
                EgamePayListener listener = call.getArgument(2);
                // The success result is read from the map the SDK hands back, so TOOL7 reaches the
                // script, not the requested gold.
                listener.paySuccess(result);
                listener.payFailed(result, 3);
                listener.payCancel(result);
                return null;
            });
            SDKEGameUtils.Pay("gold");
        }
        assertEquals(List.of("SDKEGame.onPayResult(\"TOOL7\");", "SDKEGame.onPayError(\"3\");",
                "SDKEGame.onPayCancel();"), App.script());
    }

    @Test
    public void moreGamesReachEachSdk() {
        Utils utils = mock(Utils.class);
        try (MockedStatic<Utils> unicom = mockStatic(Utils.class);
             MockedStatic<EgamePay> telecom = mockStatic(EgamePay.class)) {
            // getInstances is mocked so that the Unicom helper reaches this mock instance. Its
            // verify can run after the static mock closes, because an instance mock keeps its
            // record.
            unicom.when(Utils::getInstances).thenReturn(utils);
            SDKUnipayUtils.moreGames();
            SDKEGameUtils.moreGames();
            // Static calls are recorded only while the static mock is open, so this check must
            // stay inside the try.
            telecom.verify(() -> EgamePay.moreGame(activity));
        }
        verify(utils).moreGame(activity);
    }

    @Test
    public void simTypeFollowsTheOperatorCode() {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        int[] types = new int[4];
        String[] operators = {"46001", "46000", "46011", "310260"};
        for (int i = 0; i < operators.length; i++) {
            // Each loop pass sets a new operator code on the Robolectric telephony shadow before
            // asking, so each of the four answers reflects only its own code.
            shadowOf(telephony).setSimOperator(operators[i]);
            types[i] = NativeAndroidClass.getSimType();
        }
        assertEquals(List.of(2, 1, 0, -1), List.of(types[0], types[1], types[2], types[3]));
    }

    /**
     * Fires the China Mobile callback, the sixth doBilling argument, with the given values instead
     * of the stub's fixed code 2. It then closes the mock, so the stub answers again.
     */
    private static void chinaMobileAnswers(int resultCode, String billingIndex, Object obj) {
        try (MockedStatic<GameInterface> sdk = mockStatic(GameInterface.class)) {
            sdk.when(() -> GameInterface.doBilling(any(), anyBoolean(), anyBoolean(), any(), any(), any()))
                    .thenAnswer(call -> {
                        call.<GameInterface.IPayCallback>getArgument(5).onResult(resultCode, billingIndex, obj);
                        return null;
                    });
            SDKIGopUtils.Pay("5");
        }
    }

    private static void chinaUnicomAnswers(int sdkCode, String message) {
        // The mock instance echoes back the paycode it was given (argument 1) with the chosen SDK
        // code. resultCode is always 0 here, so the cases differ only in SDK code and message.
        Utils utils = mock(Utils.class);
        doAnswer(call -> {
            call.<Utils.UnipayPayResultListener>getArgument(2).PayResult(call.getArgument(1), sdkCode, 0, message);
            return null;
        }).when(utils).pay(any(), any(), any());
        try (MockedStatic<Utils> sdk = mockStatic(Utils.class)) {
            sdk.when(Utils::getInstances).thenReturn(utils);
            SDKUnipayUtils.Pay("90012345012");
        }
    }
}
