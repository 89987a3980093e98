/*
 * Routes game requests to a platform SDK object held in static state, and sends login and logout
 * results back to script. init must store the SDK first. Until then every forwarding method does
 * nothing and every query returns a fallback: -3, an empty string or a fixed error text. Results
 * travel the other way through loginResult, which packs key/value pairs into JSON for Unity, and
 * through logoutCallback and showExitDialog, which pass a function name to
 * PlatformInterfaceManager.
 */
package com.obvifen.x3dgame;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformHelper {
	private static final String TAG = "PlatformHelper";
	/**
	 * This is stored by init but not read by any method here.
	 */
	private static Context mContext;
	/**
	 * Each wrapper null-checks this, so calls made before init are silently dropped.
	 */
	private static IQdSDKAbstract mSdk;

	/**
	 * Maps a callback name to an id; SetLuaCallback writes it, and repeating a name replaces its
	 * earlier id.
	 */
	private static HashMap<String,Integer> CallbackList = new HashMap<String,Integer>();

	/**
	 * A later call replaces both the SDK and the context for all callers, since both fields are
	 * static.
	 */
	public static void init(IQdSDKAbstract sdk, Context context) {
		Log.d(TAG, "init");

		mSdk = sdk;
		mContext = context;

	}

	public static void openLogin() {
		Log.d(TAG, "openLogin");

		if (mSdk != null) {
			mSdk._QdopenLogin();
		}
	}

	public static void PreOpenLogin(){
		Log.d(TAG, "openLogin");

		if (mSdk != null) {
			mSdk._QdpreOpenLogin();
		}
	}

	public static void openYYBLogin(int type){
		Log.d(TAG, "openYYBLogin");
		if(mSdk != null){
			mSdk._QdopenYYBLogin(type);
		}

	}

	public static boolean isSdkExit () {
		Log.d(TAG, "isSdkExit");

		if (mSdk != null) {
			Log.d(TAG, "doSdkQuit");
			// Before init this returns false, so callers take the non-SDK exit path.
			return mSdk._QdisSdkQuit();
		}else {
			return false;
		}
	}

	public static void doSdkQuit(Runnable runnable){
		Log.d(TAG, "doSdkQuit");
		if(mSdk != null){
			Log.d(TAG, "doSdkQuit");
			// The runnable goes to the SDK unchanged; without an SDK it never runs.
			mSdk._QddoSdkQuit(runnable);
		}
	}
	


	public static void onResume() {
		if (mSdk != null) {
			mSdk._QdonResume();
		}
	}

	public static void onPause() {
		if (mSdk != null) {
			mSdk._QdonPause();
		}
	}

	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (mSdk != null) {
			mSdk._QdonActivityResult(requestCode, resultCode, data);
		}
	}

	public static void showDialog(String title, String message) {
		if (mSdk != null)
			mSdk._QdshowDialog(title, message);
	}

	public static void openPay(int priq, int prid, int prrd, int money,
			int diamond, int prtd, String prmd, String prbd, String prdn,
			String prcu, float prpr, String prid_string, String Rid, String Rn,
			String Avate, String childuuid) {
		if (mSdk != null)
			mSdk._QdopenPay(priq, prid, prrd, money, diamond, prtd, prmd,
					prbd, prdn, prcu, prpr, prid_string, Rid, Rn, Avate,
					childuuid);
	}

	public static void openUserPanel() {
		if (mSdk != null) {
			mSdk._QdopenUserPanel();
		}
	}

	public static void callQQVPlus(){
		if (mSdk != null) {
			mSdk._QdQQVPlus();
		}
	}

	public static void sendSDKStatistic(String eventCode, String paramJson){
		if(mSdk != null){
			mSdk._QdSendStatistic(eventCode, paramJson);
		}
	}

	public static void setUserInfo(int service,int channel,int levelvalue,String areaID,String roleID,String roleName,
								   String roleGender,int roleVip,String rolePay){
		if(mSdk != null){
			mSdk._QdsetUserInfo(service, channel, levelvalue, areaID, roleID, roleName, roleGender, roleVip, rolePay);
		}
	}

	public static void login(String uid, String sign, String id, Object obj) {
		Log.d(TAG, "login");
		if (mSdk != null) {
			mSdk._Qdlogin(uid, sign, id, obj);
		}
	}

	public static void logout(String obj) {
		Log.d(TAG, "logout");
		if (mSdk != null)
			mSdk._Qdlogout(obj);
	}

	public static void onStart() {
		Log.d(TAG, "onStart");
		if (mSdk != null)
			mSdk._QdonStart();
	}

	public static void onStop() {
		Log.d(TAG, "onStop");
		if (mSdk != null)
			mSdk._QdonStop();
	}

	public static void onRestart() {
		Log.d(TAG, "onRestart");
		if (mSdk != null)
			mSdk._QdonRestart();
	}

	public static void onNewIntent(Intent data) {
		Log.d(TAG, "onNewIntent");
		if (mSdk != null)
			mSdk._QdonNewIntent(data);
	}

	public static void onDestory() {
		Log.d(TAG, "onDestory");
		if (mSdk != null)
			mSdk._QdonDestory();
	}

	public static void exit() {
		Log.d(TAG, "exit");
		if (mSdk != null)
			mSdk._Qdexit();
	}

	public static int getLoginState(String obj) {
		Log.d(TAG, "getLoginState");
		if (mSdk != null)
			return mSdk._QdgetLoginState(obj);
		// -3 marks that the SDK is not initialised, kept apart from any value the SDK itself
		// returns.
		return -3;
	}

	public static String getError(String obj)
	{
		Log.d(TAG, "getError");
		if (mSdk != null)
			return mSdk._QdgetError(obj);
		return "[FATAL ERROR] Platform SDK is not inited yet.";
	}
	
	public static String getAnti_Addiction(){
		if(mSdk != null)
			return mSdk._QdGetAntiAddiction();
		// An empty string, not an error text, is the fallback here, unlike getError and
		// getPlatformAppId.
		return "";
	}

	public static String getChannelId()
	{
		Log.d(TAG, "getChannelId");
		if (mSdk != null)
			return mSdk._QdgetChannelId();
		// Unlike its neighbours, this logs the missing SDK and returns an empty string.
		Log.e(TAG, "[FATAL ERROR] Platform SDK is not inited yet.");
		return "";
	}
	
	public static String getPlatformAppId()
	{
		Log.d(TAG, "getPlatformAppId");
		if (mSdk != null)
			return mSdk._QdgetPlatformAppId();
		return "[FATAL ERROR] Platform SDK is not inited yet.";
	}

	public static void playAnimation() {
		Log.d(TAG, "playAnimation");
		if (mSdk != null)
			mSdk._QdplayAnimation();
	}

	public static void loginResult(int code, String token, String uid, String param, String [] args){
		Log.d(TAG, "native loginResult");
		// Only args reaches Unity; code, token, uid and param are not passed on.
		nativeLoginCallback( code,  token,  uid,  param, args);
	}

	public static void logoutCallback() {
		Log.d(TAG, "native logoutCallback");
		nativeLogoutCallback();
	}
	
	public static void showExitDialog(String str){
		PlatformInterfaceManager.Instance().CallScriptFunc("showExitDialog", str);
	}

	private static void nativeLogoutCallback() {
		Log.e("x3dgame", "nativeLogoutCallback call");
		PlatformInterfaceManager.Instance().CallScriptFunc("logout", null);
	}

	// args holds key/value pairs, forwarded to Unity as a JSON object
	private static void nativeLoginCallback(int code, String token, String uid, String param,  String [] args) {
		JSONObject object = new JSONObject();
		try {
			// args must alternate key, value; an odd length throws ArrayIndexOutOfBoundsException
			// on the last key. For example {"a","1","b","2"} becomes {"a":"1","b":"2"}, and a
			// repeated key keeps its last value.
			for (int i = 0; i < args.length; i += 2) {
				object.put(args[i], args[i + 1]);
			}
			// This calls the LoginResult method on the Unity GameObject named GameMain, passing
			// the JSON text.
			UnityPlayer.UnitySendMessage("GameMain", "LoginResult", object.toString());
		} catch (JSONException e) {
			// A null key makes put throw, so nothing is sent to Unity for that login.
			e.printStackTrace();
		}
	}

	public static  void callSdkFunc(int id, String param, int luaId){
		if(mSdk != null){
			mSdk._QdCallSdkFuncFromLua(id,param,luaId);
		}
	}

	/**
	 * This is implemented in a native library, which must be loaded before callScriptFunc runs, or
	 * the call throws UnsatisfiedLinkError.
	 */
	private static native void nativeCallScriptFunc(int id, String param);
	public static void callScriptFunc(int id, String param){
		nativeCallScriptFunc(id,param);
	}

	public static void SetLuaCallback(String name, int id)
	{
		// Duplicate names overwrite, so each name keeps only the most recent id.
		CallbackList.put(name,id);
	}

	public static String callCheckNotification(){
		if(mSdk != null){
			return mSdk._QdCheckNotification();
		}
		return "[FATAL ERROR] Platform SDK is not inited yet.";
	}

	public static void callOpenNotification(){
		if(mSdk != null){
			mSdk._QdOpenNotification();
		}
	}

	public static void callOpenGuideWebview(String urlstr){
		if(mSdk != null){
			mSdk._QdOpenGuideWebview(urlstr);
		}
	}

	public static String callIsCheckPushOpen() {
		if(mSdk != null){
			return mSdk._QdIsCheckPushOpen();
		}
		return "[FATAL ERROR] Platform SDK is not inited yet.";
	}

	public static String callIsCheckPushNew() {
		if(mSdk != null){
			return mSdk._QdIsCheckPushNew();
		}
		return "[FATAL ERROR] Platform SDK is not inited yet.";
	}

	/**
	 * The map goes to the SDK as is; without an SDK it is ignored.
	 */
	public static void openWebus(Map<String, Object> params){
		if(mSdk != null){
			mSdk._QdOpenWebus(params);
		}
	}
}
