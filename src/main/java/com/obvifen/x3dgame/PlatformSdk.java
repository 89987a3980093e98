/*
 * Connects the game's platform layer to GDSDK and to the Play in-app review API, by overriding the
 * IQdSDKAbstract hooks and reporting back through PlatformHelper and PlatformInterfaceManager. The
 * constructor runs _Qdinit, which starts GDSDK, reads two manifest meta-data values and registers
 * the named script functions. The activity it stores is used by every later SDK call. Login runs
 * from _QdopenLogin through the SDK listener into loginCheck, which sends a sorted key/value array
 * to PlatformHelper.loginResult. _QdSendStatistic turns a type name into a code through
 * PlatformSdkAction.sHashMap, dispatches on it, and caches role data on the way; the lifecycle
 * methods call super and then forward to GDSDK.
 */
package com.obvifen.x3dgame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.gd.sdk.GDSDK;
import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;
import com.gd.sdk.listener.GamedreamerCheckServerControlByGameListener;
import com.gd.sdk.listener.GamedreamerFacebookShareListener;
import com.gd.sdk.listener.GamedreamerLoginListener;
import com.gd.sdk.listener.GamedreamerMemberBindListener;
import com.gd.sdk.listener.GamedreamerPayListener;
import com.gd.sdk.listener.GamedreamerStartListener;
import com.gd.sdk.share.GDShareFacebookContent;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformSdk extends IQdSDKAbstract {
    private static final String TAG = PlatformSdk.class.getName();

    /**
     * Set once in _Qdinit; every GDSDK call, the review flow and exit() use this activity.
     */
    private Activity mContext = null;
    /**
     * Set to 1 by loginCheck just before the result is reported, reset to 0 by _Qdlogout, and
     * returned as is by _QdgetLoginState.
     */
    private int mLoginState = 0;

    private boolean mEnterServerSendStatic = false;
    private boolean mLevelChangeSendStatic = false;

    private boolean hasCTimeDirty = false;
    private String userCTime = "";

    private String CommonSDK_AppID = null;
    private String CommonSDK_AppKey = null;
    public static boolean isSdkExit = false;
    /**
     * Filled by the login callback; check_server_status adds a userId only once this is non-null.
     */
    private User loginUser;
    private Server loginServer;

    private static String logPath;
    private boolean canenterserver = true;

    private static boolean isChangeAccount = false;
    private boolean haveMessage = false;

    // 缓存游戏传递的角色数据
    private String roleLevel = "";
    /**
     * These role fields are overwritten by each Level_Change_Action or Enter_Server statistic, and
     * a later key that fails to parse leaves the earlier fields already replaced.
     */
    private String roleId = "";
    private String roleName = "";


    /**
     * All setup happens in _Qdinit, so every instance is started and registered as soon as it is
     * built.
     */
    public PlatformSdk(Activity activity) {
        _Qdinit(activity);
    }

    @Override
    public void _Qdinit(final Activity activity) {
        super._Qdinit(activity);
        Log.e(TAG, "_Qdinit : ");
        mContext = activity;
        // The start listener's onExit goes to exit(), which finishes the activity and ends the
        // process.
        GDSDK.gamedreamerStart(activity, new GamedreamerStartListener() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "onSuccess: ");
            }

            @Override
            public void onExit() {
                exit();
            }
        });

        try {
            ApplicationInfo appInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null for an absent key, and substring then throws
            // NullPointerException, which the NameNotFoundException handler does not catch.
            // substring(8) keeps the characters from index 8 on, so a 12-character value leaves
            // its last 4, and a value shorter than 8 throws.
            CommonSDK_AppID = appInfo.metaData.getString("CommonSDK_AppID");
            CommonSDK_AppID = CommonSDK_AppID.substring(8);

            CommonSDK_AppKey = appInfo.metaData.getString("CommonSDK_AppKey");
            CommonSDK_AppKey = CommonSDK_AppKey.substring(8);
            Log.e("x3dgame", "CommonSDK_AppID : " + CommonSDK_AppID);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Can't Read the appid and token from mainfest");
            e.printStackTrace();
        }

        // Registration comes after mContext is set, because the handlers read it when they are
        // called.
        registerPlatformFunc();
    }


    /**
     * Returns the lowercase hex MD5 of the string's bytes in the default charset, 32 characters
     * long, or "" if MD5 is unavailable.
     */
    private static String Md5(String string) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(string.getBytes());
            byte[] m = md5.digest();
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < m.length; i++) {
                // Masking with 0xFF stops negative bytes from sign-extending, so byte -1 gives
                // "ff", and a single digit gets a leading zero, so 0x0A gives "0a".
                if (Integer.toHexString(0xFF & m[i]).length() == 1) {
                    buf.append("0").append(Integer.toHexString(0xFF & m[i]));
                } else {
                    buf.append(Integer.toHexString(0xFF & m[i]));
                }
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Same script callback as the member center's onLogout.
     */
    private void Logout() {
        PlatformHelper.logoutCallback();
    }

    private void exit() {
        // finish() comes before System.exit(0), which ends the process, so nothing after exit()
        // runs.
        mContext.finish();
        System.exit(0);
    }

    /*-----------------账号登录设置-----------------*/

    public void _QdopenLogin() {
        super._QdopenLogin();
        // Only onLogin is handled, so the game hears nothing until a login succeeds.
        GDSDK.gamedreamerLogin(mContext, new GamedreamerLoginListener() {
            @Override
            public void onLogin(User user, Server server) {
                loginUser = user;
                loginServer = server;
                Log.i(TAG, "登录成功");

                Bundle bd = new Bundle();
                bd.putString("sessionId", user.getSessionId());

                bd.putString("token", user.getToken());
                // The signature is always the fixed string "NONE".
                bd.putString("signature", "NONE");

                loginCheck(bd);
            }
        });
    }

    /**
     * Flattens the bundle into an alternating key, value array sorted by key. For the login bundle
     * this gives ["sessionId", id, "signature", "NONE", "token", token].
     */
    private void loginCheck(Bundle bundles) {
        mLoginState = 1;
        Set<String> keySet = bundles.keySet();
        List<String> keyArr = new ArrayList<String>(keySet);
        // Case-sensitive natural String order, so the array order depends only on the key names
        // and not on the order they were put into the bundle.
        Collections.sort(keyArr);

        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < keyArr.size(); i++) {

            String key = keyArr.get(i);
            // The cast holds for the login bundle because _QdopenLogin puts only strings.
            String data = (String) bundles.get(key);
            list.add(key);
            list.add(data);
        }
        String[] keyValueArr = list.toArray(new String[list.size()]);
        Log.i(TAG, "keyValuse = " + Arrays.toString(keyValueArr));
        // The three string arguments are always empty; the session data travels only in
        // keyValueArr.
        PlatformHelper.loginResult(mLoginState, "", "",
                "", keyValueArr);
    }

    @Override
    public void _Qdlogin(String userName, String pass, String strparam, Object objparam) {
        Map<String, Object> param = new HashMap<>();
        param.put("username", userName);
        param.put("passwd", pass);
        param.put("strparam", strparam);
        param.put("objparam", objparam);
    }


    /*--------------------------------充值设置------------------------------------*/

    @Override
    public void _QdopenPay(int userid, final int gold, int zela, int r, int roleid,
                           int dengji, String servername, String ext, String orderid, String rolename,
                           final float cash, String paymode, String smstext, String smsnum, String rolelevel, String payitem) {

        // Only smsnum reaches the SDK, as the item id under "proItemid"; the amounts and role
        // arguments are not sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("proItemid", smsnum);//item id

        GDSDK.gamedreamerSinglePay(mContext, map, new GamedreamerPayListener() {
            @Override
            public void onPayResult(boolean isSuccess, int payResult) {

            }
        });
    }

    /*--------------------- 注销 --------------------------*/
    @Override
    public void _Qdlogout(String userName) {
        // The login state and the server flag are reset before the SDK logout is called.
        mLoginState = 0;
        canenterserver = true;
        Map<String, Object> param = new HashMap<>();
        param.put("username", userName);
        GDSDK.gamedreamerLogout(mContext);
    }

    /*-----------------获得登录状态-----------------*/
    public int _QdgetLoginState(String name) {
        Map<String, Object> param = new HashMap<>();
        param.put("username", name);
        // The name is not used in the lookup; the result is 0 or 1, the one state for this
        // instance.
        return mLoginState;
    }

    /*----------------------数据统计--------------------*/
    @Override
    public void _QdSendStatistic(String type, String optionStr) {
        Log.i(TAG, "_QdSendStatistic: " + type + ",msg: " + optionStr);
        int what = -1;
        Map<String, Integer> map = PlatformSdkAction.sHashMap;
        // An unknown type is logged and ignored. A known type with no case below, such as
        // Level_Change (1), passes through the switch and does nothing.
        if (map.containsKey(type)) {
            what = map.get(type);
        } else {
            Log.e(TAG, "_QdSendStatistic have no this key");
            return;
        }
        try {
            JSONObject jObj;
            switch (what) {
                case PlatformSdkAction.Level_Change_Action:
                    // Expects string fields role_id, role_name and role_level; a missing key
                    // throws JSONException, which the catch below logs together with the type.
                    jObj = new JSONObject(optionStr);
                    roleId = jObj.getString("role_id");
                    roleName = jObj.getString("role_name");
                    roleLevel = jObj.getString("role_level");
                    // Exact string match, so only "1" registers a new role name and "01" or " 1"
                    // does not.
                    if (jObj.getString("role_level").equals("1")) {
                        GDSDK.gamedreamerNewRoleName(mContext, roleId, roleName);
                    } else if (jObj.getString("role_level").equals("1")) {
                    }
                    break;

                case PlatformSdkAction.Enter_Server://进入服务器，保存角色信息
                    jObj = new JSONObject(optionStr);
                    roleId = jObj.getString("role_id");
                    roleName = jObj.getString("role_name");
                    roleLevel = jObj.getString("role_level");
                    // The role is saved before the start-game event is recorded.
                    GDSDK.gamedreamerSaveRoleName(mContext,roleId,roleName,roleLevel);
                    GDSDK.gamedreamerStartGameForEventRecorded(mContext);
                    break;
                case PlatformSdkAction.Show_Svip_Page:
                    break;
                case PlatformSdkAction.Action_Select_Server:
                    break;
                case PlatformSdkAction.Action_Qd_On_Webus:
                    break;
                case PlatformSdkAction.SHOW_MEMBER_CENTER:
                    // Only the logout event from the member center goes back to the script.
                    GDSDK.gamedreamerMemberCenter(mContext,
                            new GamedreamerMemberBindListener() {

                                @Override
                                public void onLogout() {
                                    PlatformHelper.logoutCallback();
                                }

                                @Override
                                public void onClose() {

                                }

                                @Override
                                public void onBind(HashMap<String, Object> map) {

                                }
                            });
                    break;
                case PlatformSdkAction.SHOW_SCORE_VIEW:
                    showScoreView();
                    break;
                case PlatformSdkAction.Report_Event:
                    jObj = new JSONObject(optionStr);
                    // optString returns "" for a missing "event", and isEmpty then skips the call.
                    String eventName = jObj.optString("event");
                    if (!TextUtils.isEmpty(eventName)) {
                        // These two events carry the integer "value" under "af_key"; for example
                        // {"event":"active_days","value":3} sends {af_key: 3}, and a missing value
                        // throws JSONException. Other events are sent with no values.
                        if (eventName.equals("af_level_achieved") || eventName.equals("active_days")) {
                            Map<String, Object> values = new HashMap<>();
                            int value = jObj.getInt("value");
                            values.put("af_key", value);
                            GDSDK.gamedreamerEvent(mContext, eventName, values);
                        } else {
                            GDSDK.gamedreamerEvent(mContext, eventName, null);
                        }
                    }
                    break;
            }
        } catch (JSONException e) {
            Log.e(TAG, "_QdSendStatistic JSONException,type :" + type);
        }
    }

    /**
     * Requests the review info, then starts the review flow only if that request succeeded; either
     * way the result is only logged and the game gets no callback. The catch covers exceptions
     * thrown while creating the manager or making the request.
     */
    private void showScoreView() {
        try {
            ReviewManager manager = ReviewManagerFactory.create(mContext);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(Task<ReviewInfo> task) {
                    if (task.isSuccessful()) {
                        // We can get the ReviewInfo object
                        ReviewInfo reviewInfo = task.getResult();
                        // manager is captured by the listener, so it must stay effectively final.
                        Task<Void> flow = manager.launchReviewFlow(mContext, reviewInfo);
                        flow.addOnCompleteListener(flowTask -> {
                            // The flow has finished. The API does not indicate whether the user
                            // reviewed or not, or even whether the review dialog was shown. Thus, no
                            // matter the result, we continue our app flow.
                            Log.d(PlatformSdk.TAG, "aunchReviewFlowTask: " + flowTask.toString());
                        });
                    } else {
                        // There was some problem, log or handle the error code.
                        Log.e(PlatformSdk.TAG, "inAppReview: ", task.getException());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void _Qdexit() {

    }

    public void _QdsetUserInfo(int service, int channel, int levelvalue, String areaID, String roleID, String roleName, String roleGender, int roleVip, String rolePay) {

    }

    public void _QdshowDialog(String dtitle, String msg) {
    }

    public void _QdopenUserPanel() {
    }

    public void _QdplayAnimation() {
    }

    public void _QddoSdkQuit(Runnable runnable) {
    }

    /**
     * Always true here.
     */
    public boolean _QdisSdkQuit() {
        return true;
    }

    /**
     * Always the empty string.
     */
    public String _QdgetChannelId() {
        return "";
    }

    public void _QdOpenWebus(Map<String, Object> map) {
        Log.i(TAG, "_QdOpenWebus end");
    }

    public void _QdCallSdkFuncFromLua(int id, String param, int luaId) {

    }

    /**
     * Reads the manifest again and applies the same substring(8) as _Qdinit; "error" comes back
     * only when the package lookup fails.
     */
    public String _QdgetPlatformAppId() {
        ApplicationInfo appInfo;
        try {
            appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            String CommonSDK_AppID = appInfo.metaData.getString("CommonSDK_AppID");
            return CommonSDK_AppID.substring(8);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "error";
    }

    /**
     * Always null.
     */
    public String _QdgetError(String obj) {
        return null;
    }

    public void _QdonActivityResult(int requestCode, int resultCode, Intent data) {
        Map<String, Object> map = new HashMap<>();
    }

    /**
     * Each lifecycle hook calls super first and then the matching GDSDK method; restart and
     * new-intent call only super.
     */
    public void _QdonStart() {
        super._QdonStart();
        GDSDK.onStart(mContext);
    }

    public void _QdonRestart() {
        super._QdonRestart();
    }

    public void _QdonPause() {
        super._QdonPause();
        GDSDK.onPause(mContext);
    }

    public void _QdonStop() {
        super._QdonStop();
        GDSDK.onStop(mContext);
    }

    public void _QdonDestory() {
        super._QdonDestory();
        GDSDK.onDestroy(mContext);
    }

    public void _QdonNewIntent(Intent intent) {
        super._QdonNewIntent(intent);

    }


    public void _QdonResume() {
        super._QdonResume();
        GDSDK.onResume(mContext);
        Log.i(TAG, "_QdonResume end");
    }


    /**
     * Each registered handler returns its own name at once and sends its result to the script
     * through CallScriptFunc(callStrFunc, value). For the check and share handlers that send
     * happens later, inside the SDK callback.
     */
    private void registerPlatformFunc() {
        // 获取渠道名称
        PlatformInterfaceManager.Instance().RegistPlatformFunc("get_platform_name", new PlatformInterface() {
            @Override
            public String PlatformFunc(String param, String callStrFunc) {
                // The platform name comes from the R.string.gd_platform resource.
                String result = mContext.getResources().getString(com.poseidongame.koc.R.string.gd_platform);
                PlatformInterfaceManager.Instance().CallScriptFunc(callStrFunc, result);
                return "get_platform_name";
            }
        });

        PlatformInterfaceManager.Instance().RegistPlatformFunc("check_server_status", new PlatformInterface() {
            @Override
            public String PlatformFunc(String param, String callStrFunc) {
                // param 为服务器编号
                HashMap<String, String> map = new HashMap<>();
                // Before any login there is no userId, and only serverCode is sent.
                if (loginUser != null) {
                    map.put("userId", loginUser.getUserId());
                }
                map.put("serverCode", param);
                GDSDK.gamedreamerCheckServer(mContext, map, new GamedreamerCheckServerControlByGameListener() {
                    @Override
                    public void onCheckServerSuccess(Server server) {
                        // The script gets "1" when the check succeeds and "0" when it fails.
                        PlatformInterfaceManager.Instance().CallScriptFunc(callStrFunc, "1");
                    }

                    @Override
                    public void onCheckServerFail(String reason) {
                        PlatformInterfaceManager.Instance().CallScriptFunc(callStrFunc, "0");
                        Log.e(TAG, "onCheckServerFail: " + reason);
                    }
                });
                return "check_server_status";
            }
        });

        PlatformInterfaceManager.Instance().RegistPlatformFunc("facebook_share", new PlatformInterface() {
            @Override
            public String PlatformFunc(String param, String callStrFunc) {
                // JSON 参数格式 url,title,desc,imageUrl
                GDShareFacebookContent content = new GDShareFacebookContent();
                // Keys that are absent leave those content fields unset. Bad JSON is logged and
                // the share still runs with whatever fields were set before the error.
                try {
                    JSONObject json = new JSONObject(param);
                    if (json.has("url")) {
                        content.setLinkUrl(json.getString("url"));
                    }
                    if (json.has("title")) {
                        content.setTitle(json.getString("title"));
                    }
                    if (json.has("desc")) {
                        content.setDescription(json.getString("desc"));
                    }
                    if (json.has("imageUrl")) {
                        content.setImageURL(json.getString("imageUrl"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GDSDK.gamedreamerFacebookShare(mContext, content, new GamedreamerFacebookShareListener() {
                    @Override
                    public void onFacebookShare(int shareResult) {
                        Log.i(TAG, "facebook_share onFacebookShare: "+shareResult);
                        // The share result reaches the script as its decimal string.
                        PlatformInterfaceManager.Instance().CallScriptFunc(callStrFunc, shareResult+"");
                    }
                });
                return "facebook_share";
            }
        });

        PlatformInterfaceManager.Instance().RegistPlatformFunc("facebook_share_img", new PlatformInterface() {
            @Override
            public String PlatformFunc(String param, String callStrFunc) {
                // param is a file path. decodeFile returns null when the file cannot be read or
                // decoded, and that null is passed on as is.
                Bitmap bitmap = BitmapFactory.decodeFile(param);
                GDSDK.gamedreamerFacebookShareImage(mContext, bitmap, new GamedreamerFacebookShareListener() {
                    @Override
                    public void onFacebookShare(int shareResult) {
                        Log.i(TAG, "facebook_share_img onFacebookShare: "+shareResult);
                        PlatformInterfaceManager.Instance().CallScriptFunc(callStrFunc, String.valueOf(shareResult));
                    }
                });
                return "facebook_share_img";
            }
        });

        PlatformInterfaceManager.Instance().RegistPlatformFunc("line_share", new PlatformInterface() {
            @Override
            public String PlatformFunc(String param, String callStrFunc) {
                // Sends param as is. No result is reported to the script.
                GDSDK.gamedreamerLineShare(mContext, param);
                return "line_share";
            }
        });

    }

    @Override
    public void _QdopenYYBLogin(int type) {
    }

    @Override
    public void _QdpreOpenLogin() {

    }
}
