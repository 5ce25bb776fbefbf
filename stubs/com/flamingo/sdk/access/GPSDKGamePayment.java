// Stand-in for the GuoPan platform SDK, which no registry serves: only what GuoPanSDK calls.
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPSDKGamePayment {
    public String mItemName;
    public String mPaymentDes;
    public float mItemPrice;
    public int mItemCount;
    public Activity mCurrentActivity;
    public String mSerialNumber;
    public String mReserved;
    public String mItemId;
}
