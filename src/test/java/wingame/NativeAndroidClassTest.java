/*
 * Robolectric checks of NativeAndroidClass's device helpers: exiting, the clipboard, the QQ group
 * link, network state and logging. Each test first launches the app, so that
 * NativeAndroidClass.context holds a live activity. It then reads the effect through Robolectric's
 * shadows.
 */
package wingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Jobs 7 to 10 and 12. */
@RunWith(RobolectricTestRunner.class)
public class NativeAndroidClassTest {

    private Activity activity;

    @Before
    public void startApp() throws Exception {
        activity = App.launch();
    }

    @Test
    public void exitFinishesTheActivityAndEndsTheProcess() {
        // An array lets the anonymous manager record the exit status; -1 stays if exit never calls
        // System.exit.
        int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        // The empty checkPermission allows everything else, including restoring the old manager.
        // checkExit records the status and throws, so System.exit ends in an exception instead of
        // stopping the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit trapped by the test");
            }
        });
        try {
            assertThrows(SecurityException.class, NativeAndroidClass::exit);
        } finally {
            // The old manager is restored before the asserts, so a failing assert cannot leave
            // later tests unable to exit.
            System.setSecurityManager(previous);
        }
        // The activity is already finishing when System.exit throws, which shows that exit
        // finishes the activity before ending the process.
        assertTrue(activity.isFinishing());
        assertEquals(0, status[0]);
    }

    @Test
    public void copyStringPutsTheLastTextOnTheClipboard() {
        NativeAndroidClass.copyString("first");
        // The second call replaces the first, so the clip holds only the last text, non-ASCII
        // characters included.
        NativeAndroidClass.copyString("邀请码 42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void joinQQGroupStartsTheGroupLinkOrReportsFailure() {
        assertTrue(NativeAndroidClass.joinQQGroup("k3y"));
        String link = shadowOf(activity).getNextStartedActivity().getDataString();
        assertTrue(link, link.startsWith("mqqopensdkapi://") && link.endsWith("k3y"));

        // With activity checking on, Robolectric makes startActivity throw
        // ActivityNotFoundException when nothing resolves the link. So false means joinQQGroup
        // reports that failure instead of throwing.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertFalse(NativeAndroidClass.joinQQGroup("k3y"));
    }

    @Test
    public void connectNeedsAnActiveNetwork() {
        // Robolectric starts with a connected active network, so connect is true until the active
        // network is set to null.
        assertTrue(NativeAndroidClass.connect());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(NativeAndroidClass.connect());
    }

    @Test
    public void clogLogsUnderTheGameTag() {
        NativeAndroidClass.clog("level 3 loaded");
        // The tag ends with a colon, and a log filter must include it.
        assertEquals("level 3 loaded", ShadowLog.getLogsForTag("unHappyDebug:").get(0).msg);
    }
}
