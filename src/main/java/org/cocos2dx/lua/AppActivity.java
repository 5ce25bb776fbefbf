/*
 * Wires the app to the channel once in onCreate, then passes each later lifecycle step to U8SDK
 * after the framework's own handling. The order in onCreate matters. U8SDK.init must come before
 * initSDK, because initSDK reads getSDKParams and would otherwise get null. The listener is set
 * before initSDK so that the init result is not dropped. The listener only logs, under tag
 * "AppActivity", and those lines are what the tests read.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.u8.sdk.GuoPanSDK;
import com.u8.sdk.IU8SDKListener;
import com.u8.sdk.U8SDK;

/**
 * The game's activity: it starts the U8 layer, the Lua bridge and the GuoPan channel, and hands
 * its lifecycle to U8SDK. The cocos2d-x engine itself is not part of this project.
 */
public class AppActivity extends Activity {

    private static final String TAG = "AppActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        U8SDK.getInstance().init(this);
        U8SDK.getInstance().setSDKListener(new IU8SDKListener() {

            @Override
            public void onResult(int code, String msg) {
                Log.d(TAG, "onResult " + code + " " + msg);
            }

            @Override
            public void onLoginResult(String result) {
                Log.d(TAG, "onLoginResult " + result);
            }

            @Override
            public void onLogout() {
                Log.d(TAG, "onLogout");
            }
        });
        // Constructing it makes this activity the one that AppInterface.call hands to handlers; a
        // recreated activity replaces it.
        new AppInterface(this);

        GuoPanSDK.getInstance().initSDK(U8SDK.getInstance().getSDKParams());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // U8SDK passes these on only once an IActivityCallback is set; the lifecycle test expects
        // them to appear in the channel's log in framework order.
        U8SDK.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        U8SDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        U8SDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        U8SDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        U8SDK.getInstance().onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        U8SDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        U8SDK.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes go on unchanged; the lifecycle test sends request 7 with RESULT_OK and
        // expects "7 -1".
        U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
