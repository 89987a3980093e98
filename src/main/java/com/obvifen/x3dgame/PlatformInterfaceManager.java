package com.obvifen.x3dgame;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

/**
 * Joins the game's script and the platform: the script runs registered functions by name, and
 * results go back to the script through the engine.
 */
public class PlatformInterfaceManager {
	private static final String TAG = "PlatformInterfaceManager";
	private static PlatformInterfaceManager mInstance;

	private HashMap<String, PlatformInterface> mFuncList = new HashMap<String, PlatformInterface>();

	public static synchronized PlatformInterfaceManager Instance() {
		if (mInstance == null) {
			mInstance = new PlatformInterfaceManager();
		}
		return mInstance;
	}

	/**
	 * Registering the same name again replaces the earlier function.
	 */
	public void RegistPlatformFunc(String name, PlatformInterface func) {
		mFuncList.put(name, func);
	}

	/**
	 * Called by the game's script. Returns what the function returns; an unknown name runs nothing
	 * and gives null.
	 */
	public String CallPlatformFunc(String name, String param, String callStrFunc) {
		PlatformInterface func = mFuncList.get(name);
		if (func == null) {
			Log.e(TAG, "CallPlatformFunc: no platform function " + name);
			return null;
		}
		return func.PlatformFunc(param, callStrFunc);
	}

	/**
	 * Hands a result to the game's script function funcName, on the object that gets LoginResult.
	 */
	public void CallScriptFunc(String funcName, String param) {
		UnityPlayer.UnitySendMessage("GameMain", funcName, param);
	}
}
