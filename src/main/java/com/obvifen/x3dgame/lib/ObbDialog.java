package com.obvifen.x3dgame.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Tells the player that the game can't run; OK calls back and finishes the activity.
 */
public class ObbDialog {

	public static void start(final Activity activity, final X3DListener listener, String text) {
		new AlertDialog.Builder(activity)
				.setMessage(text)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.x3dCallback();
						activity.finish();
					}
				})
				.show();
	}
}
