/*
 * Hosts the game on UnityPlayerActivity: onCreate builds a PlatformSdk for this activity and hands
 * both to PlatformHelper, and each life-cycle callback then calls the matching PlatformHelper hook
 * after the superclass, except onDestroy, which calls it first. An intent with the boolean extra
 * loginExpire, at creation or delivered later, makes the game log out.
 */
package com.obvifen.x3dgame;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's activity: starts the platform SDK and forwards its life cycle to PlatformHelper.
 */
public class ObvifenMainActivity extends UnityPlayerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PlatformHelper.init(new PlatformSdk(this), this);
		checkLoginExpire(getIntent());
	}

	/**
	 * GameReceiver's extra: the session expired, so the game logs out.
	 */
	private void checkLoginExpire(Intent intent) {
		if (intent != null && intent.getBooleanExtra("loginExpire", false)) {
			PlatformHelper.logoutCallback();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The helper gets the intent before the logout check, and the check runs on every new
		// intent, not only the launching one.
		PlatformHelper.onNewIntent(intent);
		checkLoginExpire(intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		PlatformHelper.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		PlatformHelper.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PlatformHelper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PlatformHelper.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		PlatformHelper.onStop();
	}

	@Override
	protected void onDestroy() {
		PlatformHelper.onDestory();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PlatformHelper.onActivityResult(requestCode, resultCode, data);
	}
}
