/*
 * Declares every call a channel SDK can receive from the game, with no fields and no shared state.
 * Subclasses must implement the abstract login, pay, quit, statistics and info methods. The
 * optional features default to doing nothing, and their string queries return "" rather than null.
 * The Activity life-cycle hooks from _QdonStart to _QdonNewIntent also do nothing unless a
 * subclass overrides them.
 */
package com.obvifen.x3dgame;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

/**
 * The channel SDK that PlatformHelper forwards the game's platform calls to. A channel's SDK
 * overrides what its platform offers; the rest keep the plain defaults here.
 */
public abstract class IQdSDKAbstract {

	/**
	 * The default discards the activity, so a subclass that needs it for later calls has to keep
	 * it itself.
	 */
	public void _Qdinit(Activity activity) {
	}

	public void _QdopenLogin() {
	}

	public abstract void _QdpreOpenLogin();

	public abstract void _QdopenYYBLogin(int type);

	public abstract boolean _QdisSdkQuit();

	public abstract void _QddoSdkQuit(Runnable runnable);

	public abstract void _QdonActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void _QdshowDialog(String title, String message);

	public abstract void _QdopenPay(int priq, int prid, int prrd, int money,
			int diamond, int prtd, String prmd, String prbd, String prdn,
			String prcu, float prpr, String prid_string, String Rid, String Rn,
			String Avate, String childuuid);

	public abstract void _QdopenUserPanel();

	public void _QdQQVPlus() {
	}

	public abstract void _QdSendStatistic(String eventCode, String paramJson);

	public abstract void _QdsetUserInfo(int service, int channel, int levelvalue, String areaID,
			String roleID, String roleName, String roleGender, int roleVip, String rolePay);

	public abstract void _Qdlogin(String uid, String sign, String id, Object obj);

	public abstract void _Qdlogout(String obj);

	public abstract void _Qdexit();

	public abstract int _QdgetLoginState(String obj);

	public abstract String _QdgetError(String obj);

	/**
	 * Returns "" rather than null, so the result can be used without a null check; the other
	 * optional string queries below have the same default.
	 */
	public String _QdGetAntiAddiction() {
		return "";
	}

	public abstract String _QdgetChannelId();

	public abstract String _QdgetPlatformAppId();

	public abstract void _QdplayAnimation();

	public abstract void _QdCallSdkFuncFromLua(int id, String param, int luaId);

	public String _QdCheckNotification() {
		return "";
	}

	public void _QdOpenNotification() {
	}

	public void _QdOpenGuideWebview(String urlstr) {
	}

	public String _QdIsCheckPushOpen() {
		return "";
	}

	public String _QdIsCheckPushNew() {
		return "";
	}

	public abstract void _QdOpenWebus(Map<String, Object> params);

	public void _QdonStart() {
	}

	public void _QdonRestart() {
	}

	public void _QdonResume() {
	}

	public void _QdonPause() {
	}

	public void _QdonStop() {
	}

	public void _QdonDestory() {
	}

	public void _QdonNewIntent(Intent intent) {
	}
}
