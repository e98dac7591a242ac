/*
 * Game activity built on the engine's activity base. onCreate lets the base set up first, then
 * stores this instance in NativeAndroidClass.context, replacing any earlier one.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import wingame.NativeAndroidClass;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every wingame call made by the script goes through this activity.
        NativeAndroidClass.context = this;
    }
}
