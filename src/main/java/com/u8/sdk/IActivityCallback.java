/*
 * Set with U8SDK.setActivityCallback; U8SDK relays to it only while one is set, in the order the
 * activity receives its lifecycle calls.
 */
package com.u8.sdk;

import android.content.Intent;

/**
 * The activity's lifecycle, as U8SDK hands it on to the channel.
 */
public interface IActivityCallback {

    void onCreate();

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onNewIntent(Intent intent);

    void onDestroy();

    void onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
