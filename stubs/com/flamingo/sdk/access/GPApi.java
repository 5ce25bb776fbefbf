// Stand-in for the GuoPan platform SDK, which no registry serves: only what GuoPanSDK calls.
// The one API object: init answers later, on the main thread; every other answer comes at once.
package com.flamingo.sdk.access;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class GPApi implements IGPApi {

    private static final String TAG = "GPApi";

    // The answer to buy(): unpaid. Only the tests set a paid code here.
    public int payErrCode = 1;
    public GPSDKGamePayment payment;
    public GPSDKPlayerInfo playerInfo;

    private IGPSDKInnerEventObserver observer;
    private boolean inited;
    private int lastUin = 10000;
    private String uin;
    private String token;

    public void setLogOpen(boolean open) {
        Log.d(TAG, "setLogOpen " + open);
    }

    public void onCreate(Context context) {
        Log.d(TAG, "onCreate");
    }

    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        this.observer = observer;
    }

    /**
     * Stands for the player logging out in the platform's own menu.
     */
    public void logout() {
        observer.onSdkLogout();
    }

    public void initSdk(Context context, String appId, String appKey, final IGPSDKInitObsv obsv) {
        // Both keys are needed; an empty one is a configuration error (2). Login fails until the
        // answer has come.
        final boolean valid = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        inited = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                inited = valid;
                GPSDKInitResult result = new GPSDKInitResult();
                result.mInitErrCode = valid ? 0 : 2;
                obsv.onInitFinish(result);
            }
        });
    }

    public void login(Context context, IGPUserObsv obsv) {
        GPUserResult result = new GPUserResult();
        result.mErrCode = 1;
        if (inited) {
            // A new guest account for each login.
            uin = String.valueOf(++lastUin);
            token = UUID.randomUUID().toString();
            result.mErrCode = 0;
        }
        obsv.onFinish(result);
    }

    public String getLoginUin() {
        return uin;
    }

    public String getLoginToken() {
        return token;
    }

    public String getAccountName() {
        return "guest" + uin;
    }

    public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
        this.payment = payment;
        GPPayResult result = new GPPayResult();
        result.mErrCode = payErrCode;
        obsv.onPayFinish(result);
    }

    public void exit(IGPExitObsv obsv) {
        // The player confirms the exit dialog.
        GPExitResult result = new GPExitResult();
        result.mResultCode = 1;
        obsv.onExitFinish(result);
    }

    public void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv obsv) {
        this.playerInfo = playerInfo;
        obsv.onUploadFinish(new GPUploadPlayerInfoResult());
    }

    public void onStart(Context context) {
        Log.d(TAG, "onStart");
    }

    public void onRestart(Context context) {
        Log.d(TAG, "onRestart");
    }

    public void onResume(Context context) {
        Log.d(TAG, "onResume");
    }

    public void onPause(Context context) {
        Log.d(TAG, "onPause");
    }

    public void onStop(Context context) {
        Log.d(TAG, "onStop");
    }

    public void onNewIntent(Context context) {
        Log.d(TAG, "onNewIntent");
    }

    public void onDestroy(Context context) {
        Log.d(TAG, "onDestroy");
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
