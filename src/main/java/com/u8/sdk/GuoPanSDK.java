/*
 * Connects the GuoPan channel SDK to the U8 framework and turns the channel's callbacks into
 * U8SDK.onResult codes and a login JSON string. initSDK reads the app id and key from SDKParams,
 * starts the channel API and its asynchronous init, and sends activity lifecycle events on to it;
 * login, pay, exit and submitExtraData then call GPApiFactory.getGPApi(). One shared instance
 * keeps a state enum that controls what runs. A login made before init has finished is held in
 * loginAfterInit and replayed from the init callback, and pay is refused until a login has
 * succeeded. parseParams, called from initSDK(params) or onProxyCreate, must run before any init
 * so that appId and appKey are set.
 */
package com.u8.sdk;

import android.content.Context;
import android.content.Intent;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

public class GuoPanSDK {

    /**
     * Created on the first getInstance call and then reused, so state and the parsed keys are
     * shared by every caller.
     */
    private static GuoPanSDK instance = null;
    private IGPApi mIGPApi;

    private String appKey;
    private String appId;

    private boolean loginAfterInit;

    /**
     * Moves from StateIniting to StateInited in the init callback, to StateLogin when login starts
     * and to StateLogined on success; init exceptions reset it to StateDefault.
     */
    private SDKState state = SDKState.StateDefault;

    /**
     * The order of the constants matters: login and isLogined compare ordinal values, so a new
     * state must be placed by how far along it is.
     */
    enum SDKState {
        StateDefault,
        StateIniting,
        StateInited,
        StateLogin,
        StateLogined
    }

    public static GuoPanSDK getInstance() {
        if (instance == null) {
            instance = new GuoPanSDK();
        }

        return instance;
    }

    private GuoPanSDK() {

    }

    /**
     * The fields are read later by the no-argument initSDK, which login can also call.
     */
    private void parseParams(SDKParams params) {
        this.appKey = params.getString("GuoPan_APPKey");
        this.appId = params.getString("GuoPan_APPId");
    }

    public void initSDK(SDKParams params) {
        this.parseParams(params);

        this.initSDK();
    }

    /**
     * State is set to StateIniting first, because the result only comes back later through
     * onInitFinish; until then login sees an ordinal below StateInited.
     */
    private void initSDK() {
        this.state = SDKState.StateIniting;
            try {
                GPApiFactory.getGPApiForMarshmellow(
                        U8SDK.getInstance().getContext(),
                        new Callback() {

                            @Override
                            public void onCallBack(IGPApi igpApi) {
                                // The API from this callback is kept in mIGPApi, but the other
                                // calls in this class fetch it again through
                                // GPApiFactory.getGPApi().
                                mIGPApi = igpApi;
                                mIGPApi.setLogOpen(false);
                                mIGPApi.onCreate(U8SDK.getInstance().getContext());

                                // A logout started inside the channel SDK is passed to
                                // U8SDK.onLogout; an account switch is ignored.
                                mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                                    @Override
                                    public void onSdkSwitchAccount() {
                                    }

                                    @Override
                                    public void onSdkLogout() {
                                        U8SDK.getInstance().onLogout();
                                    }
                                });
                            }
                        });

                GPApiFactory.getGPApi().initSdk(U8SDK.getInstance().getContext(), this.appId, this.appKey,
                        new IGPSDKInitObsv() {

                            @Override
                            public void onInitFinish(GPSDKInitResult result) {
                                // Code 0 reports 1 and every listed failure (1, 2, 3) reports 2,
                                // yet all four set StateInited, so a held login still runs after a
                                // failed init. Any other code changes nothing, which leaves state
                                // at StateIniting and the held login waiting.
                                switch (result.mInitErrCode) {
                                    case 0:
                                        U8SDK.getInstance().onResult(1, "init success");
                                        state = SDKState.StateInited;

                                        break;
                                    case 1:
                                        U8SDK.getInstance().onResult(2, "init fail net");
                                        state = SDKState.StateInited;
                                        break;
                                    case 2:
                                        U8SDK.getInstance().onResult(2, "init fail pei zhi ");
                                        state = SDKState.StateInited;
                                        break;
                                    case 3:
                                        U8SDK.getInstance().onResult(2, "init fail net");
                                        state = SDKState.StateInited;

                                        break;
                                    default:
                                        break;
                                }
                                // A login asked for before init answered runs now, once the state
                                // is StateInited. The flag is cleared only after login() returns.
                                if (loginAfterInit && state == SDKState.StateInited) {
                                    login();
                                    loginAfterInit = false;
                                }

                            }
                        });

                // Each lifecycle call is sent to the channel API with the U8 context; onNewIntent
                // passes the context and not the intent, and onCreate and onBackPressed do
                // nothing.
                U8SDK.getInstance().setActivityCallback(new IActivityCallback() {

                    @Override
                    public void onStop() {
                        GPApiFactory.getGPApi().onStop(U8SDK.getInstance().getContext());
                    }

                    @Override
                    public void onStart() {
                        GPApiFactory.getGPApi().onStart(U8SDK.getInstance().getContext());
                    }

                    @Override
                    public void onResume() {
                        GPApiFactory.getGPApi().onResume(U8SDK.getInstance().getContext());
                    }

                    @Override
                    public void onRestart() {
                        GPApiFactory.getGPApi().onRestart(U8SDK.getInstance().getContext());
                    }

                    @Override
                    public void onPause() {
                        GPApiFactory.getGPApi().onPause(U8SDK.getInstance().getContext());
                    }

                    @Override
                    public void onNewIntent(Intent intent) {
                        GPApiFactory.getGPApi().onNewIntent(U8SDK.getInstance().getContext());
                    }

                    @Override
                    public void onDestroy() {
                        GPApiFactory.getGPApi().onDestroy(U8SDK.getInstance().getContext());
                    }

                    @Override
                    public void onCreate() {

                    }

                    @Override
                    public void onBackPressed() {

                    }

                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        GPApiFactory.getGPApi().onActivityResult(U8SDK.getInstance().getContext(), requestCode,
                                resultCode, data);

                    }
                });
            } catch (Exception e) {
                // Going back to StateDefault lets the next login call try initSDK again.
                this.state = SDKState.StateDefault;
                e.printStackTrace();
                U8SDK.getInstance().onResult(2, "init failed. exception:" + e.getMessage());
            }
    }

    /**
     * Works only through state and callbacks: the outcome reaches U8SDK as result code 4 or 5 and,
     * on success, as a JSON string through onLoginResult.
     */
    public void login() {

        // Example: a call while StateIniting (ordinal 1, below 2) sets the flag and starts initSDK
        // a second time rather than waiting for the first one.
        if (this.state.ordinal() < SDKState.StateInited.ordinal()) {
            this.loginAfterInit = true;
            this.initSDK();
            return;
        }

        // The network check comes after the init check, so a login made offline before init is
        // first held and then replayed, and only fails here after init answers.
        if (!SDKTools.isNetworkAvailable(U8SDK.getInstance().getContext())) {
            U8SDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }

        try {

            // State is set before the call; if the call throws, it returns to StateInited, so a
            // later login can try again.
            this.state = SDKState.StateLogin;
            GPApiFactory.getGPApi().login(U8SDK.getInstance().getContext(), new IGPUserObsv() {

                @Override
                public void onFinish(GPUserResult result) {
                    // On code 0 the uin, token and account name are read back from the API after
                    // the callback, not taken from result. On code 1 the state stays StateLogin,
                    // whose ordinal is 3, so a retry goes straight to the channel login. Other
                    // codes change nothing.
                    switch (result.mErrCode) {
                        case 0:
                            U8SDK.getInstance().onResult(4, "success");
                            String uin = GPApiFactory.getGPApi()
                                    .getLoginUin();
                            String token = GPApiFactory.getGPApi()
                                    .getLoginToken();
                            String name = GPApiFactory.getGPApi()
                                    .getAccountName();
                            U8SDK.getInstance().onLoginResult(encodeLoginResult(name, uin, token));
                            state = SDKState.StateLogined;
                            break;
                        case 1:
                            U8SDK.getInstance().onResult(5, "login fail");
                            state = SDKState.StateLogin;
                            break;
                        default:
                            break;
                    }
                }
            });
        } catch (Exception e) {
            this.state = SDKState.StateInited;
            e.printStackTrace();
        }
    }

    /**
     * Needs StateLogined; otherwise it reports code 2 and the channel is never called.
     */
    public void pay(final PayParams params) {

        if (!this.isLogined()) {
            U8SDK.getInstance().onResult(2, "The sdk is not logined.");
            return;
        }

        if (!SDKTools.isNetworkAvailable(U8SDK.getInstance().getContext())) {
            U8SDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }

        try {
            GPSDKGamePayment payParam = new GPSDKGamePayment();
            payParam.mItemName = params.getProductName();
            payParam.mPaymentDes  = params.getProductDesc();
            // The format uses US symbols, so parseFloat reads it whatever the default locale.
            DecimalFormat df   = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            // The price is rounded to two places and parsed back. Example: 9.999 formats as
            // "10.00" and gives 10.0f, and 0.5 formats as ".50" because of the "#" pattern, which
            // parseFloat still reads as 0.5.
            payParam.mItemPrice = Float.parseFloat(df.format(params.getPrice()));
            payParam.mItemCount = params.getBuyNum();
            payParam.mCurrentActivity = U8SDK.getInstance().getContext();
            payParam.mSerialNumber = params.getOrderID();
            payParam.mReserved = params.getExtension();
            payParam.mItemId = params.getProductId();
            GPApiFactory.getGPApi().buy(payParam, new IGPPayObsv() {

                @Override
                public void onPayFinish(GPPayResult result) {
                    // A null result is treated as a failure, so the game always hears back except
                    // for code 2 below.
                    if (result == null) {
                        U8SDK.getInstance().onResult(11, "pay fail");
                        return;
                    }

                    // Map the GuoPan pay result code to a U8 result; code 2 reports nothing
                    switch (result.mErrCode) {
                        // Only codes 0, 3, 6 and 7 count as success (10); every other code except
                        // 2, including ones not listed, reports failure (11).
                        case -2:
                            U8SDK.getInstance().onResult(11, "pay fail");
                            break;
                        case -1:
                            U8SDK.getInstance().onResult(11, "pay fail");
                            break;
                        case 0:
                            U8SDK.getInstance().onResult(10, "pay success");
                            break;
                        case 1:
                            U8SDK.getInstance().onResult(11, "pay fail");
                            break;
                        case 2:
                            break;
                        case 3:
                            U8SDK.getInstance().onResult(10, "pay success");
                            break;
                        case 4:
                            U8SDK.getInstance().onResult(11, "pay fail");
                            break;
                        case 5:
                            U8SDK.getInstance().onResult(11, "pay fail");
                            break;
                        case 6:
                            U8SDK.getInstance().onResult(10, "pay success");
                            break;
                        case 7:
                            U8SDK.getInstance().onResult(10, "pay success");
                            break;
                        case 8:
                            U8SDK.getInstance().onResult(11, "pay fail");
                            break;
                        case 9:
                            U8SDK.getInstance().onResult(11, "pay fail");
                            break;
                        case 1000:
                            U8SDK.getInstance().onResult(11, "pay fail");
                            break;
                        default:
                            U8SDK.getInstance().onResult(11, "pay fail");
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // Catches errors from building the payment or from the buy call itself, and reports
            // them with the same failure code as a declined payment.
            U8SDK.getInstance().onResult(11, "pay failed. exception:" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * True only for StateLogined, the last constant.
     */
    public boolean isLogined() {
        return this.state.ordinal() >= SDKState.StateLogined.ordinal();
    }

    /**
     * Reads the keys but does not start init; that waits for initSDK or the first login.
     */
    public void onProxyCreate() {
        this.parseParams(U8SDK.getInstance().getSDKParams());
    }

    public void onProxyAttachBaseContext(Context base) {

    }

    /**
     * Only result code 1 does anything: it reports code 8 twice with two spellings, then finishes
     * the activity and ends the process. Any other code lets the game go on.
     */
    public void exit() {

        GPApiFactory.getGPApi().exit(new IGPExitObsv() {
            @Override
            public void onExitFinish(GPExitResult result) {
                switch (result.mResultCode) {
                    case 1:
                        U8SDK.getInstance().onResult(8, "logout success");
                        U8SDK.getInstance().onResult(8, "logout_success");

                        try {
                            U8SDK.getInstance().getContext().finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    default:
                        break;
                }
            }
        });


    }

    /**
     * Copies the role fields into the channel's player info. Balance, VIP level and party name are
     * fixed values, and the upload result is ignored.
     */
    public void submitExtraData(final UserExtraData data) {

        GPSDKPlayerInfo gpsdkPlayerInfo = new GPSDKPlayerInfo();
        gpsdkPlayerInfo.mGameLevel = data.getRoleLevel();
        gpsdkPlayerInfo.mPlayerId = data.getRoleID();
        gpsdkPlayerInfo.mPlayerNickName = data.getRoleName();
        // Joining with "" turns the server id into a string whatever its type.
        gpsdkPlayerInfo.mServerId = "" + data.getServerID();
        gpsdkPlayerInfo.mServerName = data.getServerName();

        gpsdkPlayerInfo.mBalance = 0.0f;
        gpsdkPlayerInfo.mGameVipLevel = "0";
        gpsdkPlayerInfo.mPartyName = "";

        GPApiFactory.getGPApi().uploadPlayerInfo(gpsdkPlayerInfo, new IGPUploadPlayerInfoObsv() {
            @Override
            public void onUploadFinish(GPUploadPlayerInfoResult result) {
            }
        });
    }

    /**
     * A failure in put is caught, so a partial object can be returned, and org.json drops a key
     * whose value is null.
     */
    private String encodeLoginResult(String username, String uin, String token) {
        // The keys username, uin and token form the string that login hands to
        // U8SDK.onLoginResult.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("username", username);
            jsonObj.put("uin", uin);
            jsonObj.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObj.toString();
    }
}
