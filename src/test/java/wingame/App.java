/*
 * Test helpers shared by the wingame tests. launch brings up the manifest's launcher activity the
 * way a home screen would. script returns what the bridge stub logged, so a test can drive native
 * calls and compare the script lines they produced.
 */
package wingame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as a launcher does, from the manifest, and reads what the script heard. */
final class App {

    static Activity launch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity, so
        // a manifest without one fails here with a NullPointerException.
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its onCreate has already
        // run when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static List<String> script() {
        List<String> calls = new ArrayList<>();
        // The bridge stub logs each evalString script under this tag, so the list holds one entry
        // per script, in logged order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            calls.add(item.msg);
        }
        return calls;
    }
}
