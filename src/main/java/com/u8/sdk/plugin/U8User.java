/*
 * Lazily created singleton whose submitExtraData passes the data straight to GuoPanSDK's
 * singleton, with no check or copy in between.
 */
package com.u8.sdk.plugin;

import com.u8.sdk.GuoPanSDK;
import com.u8.sdk.UserExtraData;

/**
 * The user plugin: GuoPan is the one channel.
 */
public class U8User {

    private static U8User instance = null;

    public static U8User getInstance() {
        if (instance == null) {
            instance = new U8User();
        }

        return instance;
    }

    private U8User() {

    }

    public void submitExtraData(UserExtraData extraData) {
        GuoPanSDK.getInstance().submitExtraData(extraData);
    }
}
