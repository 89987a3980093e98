// Stand-in for the Unity engine's activity, which is not rebuilt here: a plain Activity that loads
// the engine's native stand-in library (stubs/jni/unity.c).
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
    static {
        System.loadLibrary("unity");
    }
}
