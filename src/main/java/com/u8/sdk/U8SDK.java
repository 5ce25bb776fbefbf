/*
 * A lazily created singleton shared by the activity, the channel code and the bridge. init must
 * run first, or getSDKParams and getContext return null. Results go to one IU8SDKListener and
 * lifecycle steps to one IActivityCallback. The latest setter call replaces each of them, and
 * while either is null its calls are skipped, so anything reported before registration is lost
 * rather than queued.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;

import java.io.InputStream;
import java.util.Properties;

/**
 * The U8 layer between the app and its channel: it holds the activity and the channel's keys,
 * hands the channel's results to the app's listener and the activity's lifecycle to the channel.
 */
public class U8SDK {

    /**
     * init reads this from the activity's assets folder as a standard key=value properties file.
     */
    private static final String DEVELOPER_CONFIG = "developer_config.properties";

    /**
     * Never reset once created, so it outlives activities; each init replaces the held activity
     * and keys.
     */
    private static U8SDK instance = null;

    private Activity context;
    private SDKParams developInfo;
    private IU8SDKListener listener;
    private IActivityCallback activityCallback;

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }

        return instance;
    }

    private U8SDK() {

    }

    /**
     * The activity hands itself in; the channel's keys are read from its assets.
     */
    public void init(Activity context) {
        // Kept so that the channel can reach the current activity through getContext; the pay test
        // expects this activity to appear on the payment.
        this.context = context;

        Properties configs = new Properties();
        // Any failure is printed and swallowed, so init still finishes with whatever keys were
        // loaded. None are loaded if the asset cannot be opened, and getString then gives null for
        // every missing key.
        try {
            InputStream in = context.getAssets().open(DEVELOPER_CONFIG);
            configs.load(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new SDKParams is built on every init, so one fetched earlier keeps the earlier keys.
        this.developInfo = new SDKParams(configs);
    }

    public Activity getContext() {
        return this.context;
    }

    public SDKParams getSDKParams() {
        return this.developInfo;
    }

    public void setSDKListener(IU8SDKListener listener) {
        this.listener = listener;
    }

    public void setActivityCallback(IActivityCallback callback) {
        this.activityCallback = callback;
    }

    public void onResult(int code, String msg) {
        if (this.listener != null) {
            this.listener.onResult(code, msg);
        }
    }

    public void onLoginResult(String result) {
        if (this.listener != null) {
            this.listener.onLoginResult(result);
        }
    }

    public void onLogout() {
        if (this.listener != null) {
            this.listener.onLogout();
        }
    }

    public void onStart() {
        if (this.activityCallback != null) {
            this.activityCallback.onStart();
        }
    }

    public void onRestart() {
        if (this.activityCallback != null) {
            this.activityCallback.onRestart();
        }
    }

    public void onResume() {
        if (this.activityCallback != null) {
            this.activityCallback.onResume();
        }
    }

    public void onPause() {
        if (this.activityCallback != null) {
            this.activityCallback.onPause();
        }
    }

    public void onStop() {
        if (this.activityCallback != null) {
            this.activityCallback.onStop();
        }
    }

    public void onNewIntent(Intent intent) {
        if (this.activityCallback != null) {
            this.activityCallback.onNewIntent(intent);
        }
    }

    public void onDestroy() {
        if (this.activityCallback != null) {
            this.activityCallback.onDestroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.activityCallback != null) {
            this.activityCallback.onActivityResult(requestCode, resultCode, data);
        }
    }
}
