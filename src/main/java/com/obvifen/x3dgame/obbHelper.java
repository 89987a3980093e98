package com.obvifen.x3dgame;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * OBB mode and the expansion file's path, read from the manifest.
 */
public class obbHelper {
	private static final String TAG = "obbHelper";

	/**
	 * The application meta-data "IsOpenObb"; off when it is absent.
	 */
	public static boolean IsOpenObb(Context context) {
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return appInfo.metaData != null && appInfo.metaData.getBoolean("IsOpenObb");
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "IsOpenObb: can't read the manifest");
		}
		return false;
	}

	/**
	 * &lt;obb dir&gt;/main.&lt;versionCode&gt;.&lt;package&gt;.obb, or null when the version code can't be read.
	 */
	public static String GetObbPath(Context context) {
		try {
			int versionCode = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionCode;
			return context.getObbDir() + "/main." + versionCode + "." + context.getPackageName() + ".obb";
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "GetObbPath: can't read the version code");
		}
		return null;
	}
}
