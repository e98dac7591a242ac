/*
 * Application subclass that runs the parent's startup, stores itself in a static field for
 * getInstance, and then loads a native library.
 */
package com.brasavia.unHappyMor;

import com.unicom.shield.UnicomApplicationWrapper;

public class ApplicationBean extends UnicomApplicationWrapper {
    private static ApplicationBean  mApplication; // 上下文

    public void onCreate() {
        super.onCreate();
        mApplication = this;
        System.loadLibrary("megjb");
    }

    public static ApplicationBean getInstance() {
        return mApplication;
    }
}
