/*
 * Set with U8SDK.setSDKListener; any result that arrives while no listener is set is dropped.
 */
package com.u8.sdk;

/**
 * What the channel reports back to the app.
 */
public interface IU8SDKListener {

    void onResult(int code, String msg);

    void onLoginResult(String result);

    void onLogout();
}
