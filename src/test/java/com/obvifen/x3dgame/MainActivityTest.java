/*
 * Checks ObvifenMainActivity end to end through the lines that GDSDK and UnityPlayer log. Setup
 * must start the SDK and register the script functions, and pausing must reach the SDK. A
 * session-expired broadcast must lead back to the main activity with loginExpire set, and that
 * intent logs the game out.
 */
package com.obvifen.x3dgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void startReachesSdkAndRegistersScriptFunctions() {
		ActivityController<ObvifenMainActivity> main =
				Robolectric.buildActivity(ObvifenMainActivity.class).setup();

		// Setup drives onCreate, onStart and onResume, so the SDK's start must be logged before
		// the two life-cycle calls, in this order.
		assertTrue(Logs.of("GDSDK").startsWith("gamedreamerStart[]\nonStart[]\nonResume[]\n"));
		assertEquals("line_share",
				PlatformInterfaceManager.Instance().CallPlatformFunc("line_share", "hi", "onShare"));

		main.pause();
		assertTrue(Logs.of("GDSDK").endsWith("onPause[]\n"));
	}

	@Test
	public void sessionExpiredBroadcastLogsTheGameOut() {
		ActivityController<ObvifenMainActivity> main =
				Robolectric.buildActivity(ObvifenMainActivity.class).setup();

		app.sendBroadcast(new Intent("com.gd.session.action"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(ObvifenMainActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("loginExpire", false));

		main.newIntent(started);
		// The extra makes checkLoginExpire call PlatformHelper.logoutCallback, which must send
		// logout with a null argument to GameMain.
		assertEquals("GameMain.logout(null)\n", Logs.of("UnityPlayer"));
	}

	@Test
	public void receiverTakesTheActionInAnyLetterCaseOnly() {
		// The action is matched in any letter case, while a different action starts nothing.
		new GameReceiver().onReceive(app, new Intent("COM.GD.Session.ACTION"));
		assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("loginExpire", false));

		new GameReceiver().onReceive(app, new Intent("com.gd.other.action"));
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
