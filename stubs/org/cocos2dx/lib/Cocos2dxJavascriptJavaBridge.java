// Stand-in for the Cocos2d-x engine's script bridge, which can't be had here. There is no script
// engine: the script that the game's JavaScript would run is logged instead.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
    }
}
