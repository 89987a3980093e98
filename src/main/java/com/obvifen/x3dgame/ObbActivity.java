/*
 * Splash screen that decides whether the game may start. It inflates obb_layout by name and shows
 * assets/bin/Data/splash.png in its image view. When obbHelper reports OBB mode, it checks that
 * the OBB path names an existing file. If it does, or OBB mode is off, goMainActivity hands over
 * to ObvifenMainActivity. Otherwise an ObbDialog reports incomplete resources and this activity
 * stays open.
 */
package com.obvifen.x3dgame;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.obvifen.x3dgame.lib.ObbDialog;
import com.obvifen.x3dgame.lib.X3DListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ObbActivity extends Activity {

	private ImageView mImageView;
	private static final String TAG = "ObbActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This must run before setContentView, or requestWindowFeature throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		
		LayoutInflater layoutInflater=LayoutInflater.from(this);  
		Resources resources = getResources();
		
		// The layout is resolved by name at run time; getIdentifier returns 0 if the package has
		// no obb_layout.
		int layout = resources.getIdentifier("obb_layout", "layout", getPackageName());
		View loginlayout = layoutInflater.inflate(layout, null);  
	
	    this.setContentView(loginlayout);
	    
	    InputStream inputStream = null;
	    try {
	    	// If the asset cannot be opened, inputStream stays null, decodeStream returns null and
	    	// the image view shows nothing.
	    	inputStream = ObbActivity.this.getAssets().open("bin/Data/splash.png");
	    } catch (IOException e) {
			e.printStackTrace();
		}
	    

	    int imgId = resources.getIdentifier("imageView2", "id", getPackageName());
		
		mImageView = loginlayout.findViewById(imgId);
		Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
		if(inputStream != null)
		{
			try {
				// The stream is closed only after decoding, since decodeStream reads it to the
				// end.
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		mImageView.setImageBitmap(bitmap);
				
		//判断是否启动obb下载
		if(obbHelper.IsOpenObb(this))
		{
			String obbname = obbHelper.GetObbPath(this);
			if(obbname != null)
			{
				Log.d(TAG, "obb path: " + obbname);
				File obbFile = new File(obbname);
				// Only an existing regular file passes; a missing path or a directory leads to the
				// dialog.
				if(obbFile.isFile())
					goMainActivity();
				else
					ObbDialog.start(this, new X3DListener() {

						@Override
						public void x3dCallback() {
							Log.d(TAG, "x3dCallback: obb no find call back");
						}
						
					}, "The game resource is incomplete.Please install the game from Google Play again.");
				
			}
			else
			{
				Log.e(TAG, "get obb path fail");
				ObbDialog.start(this, new X3DListener() {

					@Override
					public void x3dCallback() {
						Log.d(TAG, "x3dCallback: obb no find call back");
					}
					
				}, "The game resource is incomplete.Please install the game from Google Play again.");
			}

		}
		else
		{
			goMainActivity();
		}
	}	
	
	public void goMainActivity(){
		Log.e(TAG, "goMainActivity");
		Intent gameactivity = new Intent(ObbActivity.this,
				ObvifenMainActivity.class);
		
		// This is set to true on every path into the main activity, including when OBB mode is
		// off.
		PlatformConfig.isObb = true;
		ObbActivity.this.startActivity(gameactivity);
		// Finishing removes the splash from the back stack, so Back does not return to it.
		ObbActivity.this.finish();
	}
}
