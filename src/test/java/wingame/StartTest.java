/*
 * Launches the app from its manifest and checks two start-up effects: ApplicationBean.getInstance
 * returns the Robolectric application, and NativeAndroidClass.context holds the launched activity.
 */
package wingame;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.brasavia.unHappyMor.ApplicationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsFromTheManifest() throws Exception {
        Activity activity = App.launch();

        assertSame(RuntimeEnvironment.getApplication(), ApplicationBean.getInstance());
        assertSame(activity, NativeAndroidClass.context);
    }
}
