/*
 * Calls PlatformHelper's static bridge and the functions it registers with
 * PlatformInterfaceManager, then reads the GDSDK, UnityPlayer, ReviewManager and UnityNative log
 * tags through Logs.of. Each test starts from a set-up main activity, so the helper holds the SDK
 * that onCreate gave it. It also starts from a cleared log, so the test compares only its own
 * lines.
 */
package com.obvifen.x3dgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.gd.sdk.GDSDK;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The bridge's calls, with PlatformSdk made by the main activity as the running app makes it. */
@RunWith(RobolectricTestRunner.class)
public class PlatformHelperTest {
	private final PlatformInterfaceManager manager = PlatformInterfaceManager.Instance();

	@Before
	public void startMainActivity() {
		Robolectric.buildActivity(ObvifenMainActivity.class).setup();
		// Clearing after setup drops the start and life-cycle lines, so assertions can compare
		// whole logs.
		ShadowLog.clear();
	}

	@Test
	public void loginSendsSortedPairsAndSetsTheLoginState() throws Exception {
		PlatformHelper.openLogin();

		String sent = Logs.of("UnityPlayer");
		assertTrue(sent.startsWith("GameMain.LoginResult({\"sessionId\":"));
		JSONObject result = new JSONObject(sent.substring(sent.indexOf('{'), sent.lastIndexOf('}') + 1));
		assertEquals("NONE", result.getString("signature"));
		// The login result's keys must come sorted, signature before token.
		assertTrue(sent.indexOf("\"signature\"") < sent.indexOf("\"token\""));
		assertEquals(1, PlatformHelper.getLoginState(""));

		PlatformHelper.logout("");
		assertEquals("gamedreamerLogin", Logs.of("GDSDK").split("\\[")[0]);
		assertTrue(Logs.of("GDSDK").endsWith("gamedreamerLogout[]\n"));
		assertEquals(0, PlatformHelper.getLoginState(""));
	}

	@Test
	public void payForwardsTheItemIdAsProItemid() {
		PlatformHelper.openPay(1, 2, 3, 4, 5, 6, "s7", "s8", "s9", "s10", 11f, "s12", "s13", "item.14",
				"s15", "s16");
		// Of sixteen arguments only the fourteenth, item.14, reaches the SDK, as proItemid.
		assertEquals("gamedreamerSinglePay[{proItemid=item.14}]\n", Logs.of("GDSDK"));
	}

	@Test
	public void roleStatisticsReportANewRoleAtLevelOneAndSaveTheRoleOnEnter() {
		String role = "{\"role_id\":\"r1\",\"role_name\":\"Ann\",\"role_level\":\"%s\"}";
		PlatformHelper.sendSDKStatistic("Level_Change_Action", String.format(role, "1"));
		PlatformHelper.sendSDKStatistic("Level_Change_Action", String.format(role, "2"));
		PlatformHelper.sendSDKStatistic("Enter_Server", String.format(role, "7"));
		// Level_Change_Action reports a new role only at level 1, so the level-2 call sends
		// nothing; Enter_Server saves the role with level 7 and records the game start.
		assertEquals("gamedreamerNewRoleName[r1, Ann]\ngamedreamerSaveRoleName[r1, Ann, 7]\n"
				+ "gamedreamerStartGameForEventRecorded[]\n", Logs.of("GDSDK"));
	}

	@Test
	public void reportEventSendsLevelValuesUnderAfKey() {
		PlatformHelper.sendSDKStatistic("Report_Event", "{\"event\":\"af_level_achieved\",\"value\":5}");
		PlatformHelper.sendSDKStatistic("Report_Event", "{\"event\":\"tutorial\"}");
		PlatformHelper.sendSDKStatistic("Report_Event", "{}");
		// A value goes under af_key; an event without one sends null values, and an object with no
		// event sends nothing.
		assertEquals("gamedreamerEvent[af_level_achieved, {af_key=5}]\ngamedreamerEvent[tutorial, null]\n",
				Logs.of("GDSDK"));
	}

	@Test
	public void unknownTypeAndBadJsonAreLoggedAndDropped() {
		// Types are matched exactly, so this lower-case one is unknown; both failures log under
		// PlatformSdk's class name and reach no SDK call.
		PlatformHelper.sendSDKStatistic("level_change_action", "{}");
		PlatformHelper.sendSDKStatistic("Enter_Server", "not json");
		String log = Logs.of(PlatformSdk.class.getName());
		assertTrue(log.contains("_QdSendStatistic have no this key"));
		assertTrue(log.contains("_QdSendStatistic JSONException,type :Enter_Server"));
		assertEquals("", Logs.of("GDSDK"));
	}

	@Test
	public void memberCenterLogoutReachesTheScriptAndScoreViewRunsTheReview() {
		PlatformHelper.sendSDKStatistic("SHOW_MEMBER_CENTER", "");
		// Acts as the user pressing logout in the member center that SHOW_MEMBER_CENTER opened,
		// through the listener GDSDK kept.
		GDSDK.memberCenter.onLogout();
		assertEquals("GameMain.logout(null)\n", Logs.of("UnityPlayer"));

		PlatformHelper.sendSDKStatistic("SHOW_SCORE_VIEW", "");
		assertEquals("requestReviewFlow\nlaunchReviewFlow\n", Logs.of("ReviewManager"));
	}

	@Test
	public void scriptFunctionsAnswerTheirCallback() throws Exception {
		// Logging in gives the server check a user id; the log is cleared again to drop the login
		// lines.
		PlatformHelper.openLogin();
		ShadowLog.clear();
		manager.CallPlatformFunc("check_server_status", "s1", "onCheck");
		manager.CallPlatformFunc("check_server_status", "", "onCheck");
		manager.CallPlatformFunc("facebook_share", "{\"url\":\"https://example.org/\"}", "onShare");
		manager.CallPlatformFunc("facebook_share", "{\"title\":\"t\"}", "onShare");

		File image = File.createTempFile("share", ".png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		manager.CallPlatformFunc("facebook_share_img", image.getPath(), "onImage");
		assertEquals("line_share", manager.CallPlatformFunc("line_share", "hi", "onLine"));
		assertNull(manager.CallPlatformFunc("no_such_func", "", "onNothing"));

		// Answers come in call order: the check gives 1 with a server code and 0 with an empty
		// one, a share 1 with a URL and 0 without, the image 1; line_share and the unknown name
		// send nothing.
		assertEquals("GameMain.onCheck(1)\nGameMain.onCheck(0)\nGameMain.onShare(1)\nGameMain.onShare(0)\n"
				+ "GameMain.onImage(1)\n", Logs.of("UnityPlayer"));
	}

	@Test
	public void platformNameAndServerCheckBeforeLogin() {
		assertEquals("get_platform_name", manager.CallPlatformFunc("get_platform_name", "", "onName"));
		manager.CallPlatformFunc("check_server_status", "s1", "onCheck");
		assertEquals("GameMain.onName(gdsdk)\nGameMain.onCheck(0)\n", Logs.of("UnityPlayer"));
	}

	@Test
	public void platformInfoAndScriptCallbacks() {
		assertEquals("1234", PlatformHelper.getPlatformAppId());
		assertEquals("", PlatformHelper.getChannelId());
		assertNull(PlatformHelper.getError(""));
		assertEquals("", PlatformHelper.getAnti_Addiction());
		assertTrue(PlatformHelper.isSdkExit());

		PlatformHelper.showExitDialog("bye");
		assertEquals("GameMain.showExitDialog(bye)\n", Logs.of("UnityPlayer"));
		PlatformHelper.callScriptFunc(7, "p");
		assertEquals("callScriptFunc 7 p\n", Logs.of("UnityNative"));
	}

	@Test
	public void fallbacksBeforeInit() {
		// With a null SDK and activity, queries give fixed fallbacks, quit never runs the runnable
		// and login reaches nothing.
		PlatformHelper.init(null, null);
		String fatal = "[FATAL ERROR] Platform SDK is not inited yet.";
		assertEquals(-3, PlatformHelper.getLoginState(""));
		assertEquals(fatal, PlatformHelper.getError(""));
		assertEquals(fatal, PlatformHelper.getPlatformAppId());
		assertEquals("", PlatformHelper.getChannelId());
		assertEquals("", PlatformHelper.getAnti_Addiction());
		assertFalse(PlatformHelper.isSdkExit());
		PlatformHelper.doSdkQuit(() -> {
			throw new AssertionError("ran without an SDK");
		});
		PlatformHelper.openLogin();
		assertEquals("", Logs.of("GDSDK"));
	}
}
