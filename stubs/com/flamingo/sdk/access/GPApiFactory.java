// Stand-in for the GuoPan platform SDK, which no registry serves: only what GuoPanSDK calls.
package com.flamingo.sdk.access;

import android.content.Context;

public class GPApiFactory {

    private static final IGPApi api = new GPApi();

    public static void getGPApiForMarshmellow(Context context, Callback callback) {
        callback.onCallBack(api);
    }

    public static IGPApi getGPApi() {
        return api;
    }
}
