/*
 * Reacts to the "com.gd.session.action" broadcast by relaunching ObvifenMainActivity with
 * loginExpire set to true, so the login screen learns the session expired.
 */
package com.obvifen.x3dgame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GameReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //接收到登陆异常的广播
        if(intent.getAction().equalsIgnoreCase("com.gd.session.action")){
            Intent intentLogin = new Intent(context,ObvifenMainActivity.class);
            //返回给登陆界面的登陆异常标志
            intentLogin.putExtra("loginExpire",true);
            // A receiver's context is not an Activity, so starting an activity from it needs a new
            // task.
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentLogin);
        }
    }
}
