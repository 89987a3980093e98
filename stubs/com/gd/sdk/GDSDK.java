// Stand-in for the GDSDK platform SDK (sign-in, billing, share), which is not rebuilt here: it has
// no account server, no store and no share sheet. Every call logs its name and arguments under the
// tag "GDSDK", so runs and tests see what reached the SDK, and answers its listener at once.
package com.gd.sdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;
import com.gd.sdk.listener.GamedreamerCheckServerControlByGameListener;
import com.gd.sdk.listener.GamedreamerFacebookShareListener;
import com.gd.sdk.listener.GamedreamerLoginListener;
import com.gd.sdk.listener.GamedreamerMemberBindListener;
import com.gd.sdk.listener.GamedreamerPayListener;
import com.gd.sdk.listener.GamedreamerStartListener;
import com.gd.sdk.share.GDShareFacebookContent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GDSDK {
    public static final String TAG = "GDSDK";

    /** The open member center's listener: a run acts as the user there through it. */
    public static GamedreamerMemberBindListener memberCenter;

    private static void log(String name, Object... args) {
        Log.d(TAG, name + Arrays.deepToString(args));
    }

    public static void gamedreamerStart(Activity activity, GamedreamerStartListener listener) {
        log("gamedreamerStart");
        listener.onSuccess();
    }

    public static void gamedreamerLogin(Activity activity, GamedreamerLoginListener listener) {
        User user = new User(UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                UUID.randomUUID().toString());
        log("gamedreamerLogin", user.getUserId());
        listener.onLogin(user, new Server());
    }

    /** No store here: every payment is answered as not paid. */
    public static void gamedreamerSinglePay(Activity activity, HashMap<String, String> map,
                                            GamedreamerPayListener listener) {
        log("gamedreamerSinglePay", map);
        listener.onPayResult(false, 0);
    }

    public static void gamedreamerLogout(Activity activity) {
        log("gamedreamerLogout");
    }

    public static void gamedreamerNewRoleName(Activity activity, String roleId, String roleName) {
        log("gamedreamerNewRoleName", roleId, roleName);
    }

    public static void gamedreamerSaveRoleName(Activity activity, String roleId, String roleName,
                                               String roleLevel) {
        log("gamedreamerSaveRoleName", roleId, roleName, roleLevel);
    }

    public static void gamedreamerStartGameForEventRecorded(Activity activity) {
        log("gamedreamerStartGameForEventRecorded");
    }

    public static void gamedreamerMemberCenter(Activity activity, GamedreamerMemberBindListener listener) {
        log("gamedreamerMemberCenter");
        memberCenter = listener;
    }

    public static void gamedreamerEvent(Activity activity, String eventName, Map<String, Object> values) {
        log("gamedreamerEvent", eventName, values);
    }

    public static void gamedreamerCheckServer(Activity activity, HashMap<String, String> map,
                                              GamedreamerCheckServerControlByGameListener listener) {
        log("gamedreamerCheckServer", map);
        if (map.get("userId") == null) {
            listener.onCheckServerFail("no logged-in user");
        } else if (TextUtils.isEmpty(map.get("serverCode"))) {
            listener.onCheckServerFail("no server code");
        } else {
            listener.onCheckServerSuccess(new Server());
        }
    }

    /** 1 when the content has a link to share, else 0. */
    public static void gamedreamerFacebookShare(Activity activity, GDShareFacebookContent content,
                                                GamedreamerFacebookShareListener listener) {
        log("gamedreamerFacebookShare", content);
        listener.onFacebookShare(TextUtils.isEmpty(content.getLinkUrl()) ? 0 : 1);
    }

    /** 1 when there is an image to share, else 0. */
    public static void gamedreamerFacebookShareImage(Activity activity, Bitmap bitmap,
                                                     GamedreamerFacebookShareListener listener) {
        log("gamedreamerFacebookShareImage", bitmap);
        listener.onFacebookShare(bitmap == null ? 0 : 1);
    }

    public static void gamedreamerLineShare(Activity activity, String text) {
        log("gamedreamerLineShare", text);
    }

    public static void onStart(Activity activity) {
        log("onStart");
    }

    public static void onResume(Activity activity) {
        log("onResume");
    }

    public static void onPause(Activity activity) {
        log("onPause");
    }

    public static void onStop(Activity activity) {
        log("onStop");
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy");
    }
}
