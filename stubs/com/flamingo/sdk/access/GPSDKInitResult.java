// Stand-in for the GuoPan platform SDK, which no registry serves: only what GuoPanSDK calls.
package com.flamingo.sdk.access;

public class GPSDKInitResult {
    public int mInitErrCode;
}
