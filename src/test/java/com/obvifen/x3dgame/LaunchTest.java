/*
 * Drives ObbActivity under Robolectric to check the launch path. Without OBB mode it shows a
 * splash image, starts ObvifenMainActivity and finishes. In OBB mode it starts the main activity
 * only when a file exists at obbHelper.GetObbPath, and otherwise shows a dialog whose OK finishes
 * it. OBB mode is switched on by writing the IsOpenObb meta-data into Robolectric's package info.
 */
package com.obvifen.x3dgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Each test takes its own external storage, so no file of another test stands at the path. */
	private void openObbMode(String storage) {
		ShadowEnvironment.addExternalDir(storage);
		// obbHelper.IsOpenObb reads this flag through getApplicationInfo with GET_META_DATA.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putBoolean("IsOpenObb", true);
	}

	private String startedActivity() {
		Intent intent = shadowOf(app).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void launchShowsSplashAndOpensMainActivity() {
		ObbActivity activity = Robolectric.buildActivity(ObbActivity.class).setup().get();

		int id = activity.getResources().getIdentifier("imageView2", "id", activity.getPackageName());
		ImageView image = activity.findViewById(id);
		assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
		assertEquals(ObvifenMainActivity.class.getName(), startedActivity());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void obbFilePresentOpensMainActivity() throws Exception {
		openObbMode("present");
		File obb = new File(obbHelper.GetObbPath(app));
		// GetObbPath builds main.<versionCode>.<package>.obb, so this name holds only for version
		// code 1 and package com.poseidongame.koc.
		assertEquals("main.1.com.poseidongame.koc.obb", obb.getName());
		obb.getParentFile().mkdirs();
		assertTrue(obb.createNewFile());

		Robolectric.buildActivity(ObbActivity.class).setup().get();

		assertEquals(ObvifenMainActivity.class.getName(), startedActivity());
	}

	@Test
	public void missingOrDirectoryObbShowsDialogAndOkFinishes() {
		openObbMode("missing");
		// Runs twice, first with nothing at the path and then with a directory made there, so a
		// directory is not taken as the OBB file.
		for (boolean directory : new boolean[] {false, true}) {
			if (directory) {
				assertTrue(new File(obbHelper.GetObbPath(app)).mkdirs());
			}
			ObbActivity activity = Robolectric.buildActivity(ObbActivity.class).setup().get();

			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			TextView message = dialog.findViewById(android.R.id.message);
			assertTrue(message.getText().toString().startsWith("The game resource is incomplete."));
			assertNull(startedActivity());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Running the main looper's pending work lets the click reach ObbDialog's listener,
			// which finishes the activity.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(activity.isFinishing());
		}
	}
}
