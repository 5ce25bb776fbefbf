/*
 * Drives the channel end to end under Robolectric. Each test acts through GuoPanSDK, AppInterface
 * or the activity controller, then reads the listener's lines under tag "AppActivity" or the
 * lifecycle lines under tag "GPApi". The checks go by index: setUp leaves the init line at index
 * 0, so a test's own results start at index 1 unless it clears the log first. The GPApi object's
 * public fields both steer its answers (payErrCode) and record what was sent (payment,
 * playerInfo).
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;

import com.flamingo.sdk.access.GPApi;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.u8.sdk.GuoPanSDK;
import com.u8.sdk.PayParams;
import com.u8.sdk.SDKParams;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The jobs as the app runs them: each test starts AppActivity, which inits the channel. The
 * singletons and the stand-in's one API object live on from test to test.
 */
@RunWith(RobolectricTestRunner.class)
public class GuoPanJobsTest {

    /**
     * The full player message; submitPlayerInfo also sends it with roleCTime removed, to check
     * that a missing field stops the upload.
     */
    private static final String SUBMIT = "{\"dataType\":3,\"serverID\":12,\"serverName\":\"S12\","
            + "\"roleID\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"9\",\"moneyNum\":5,"
            + "\"roleCTime\":100,\"roleLevelMTime\":200}";

    private final GPApi api = (GPApi) GPApiFactory.getGPApi();
    private ActivityController<AppActivity> controller;

    @Before
    public void setUp() {
        // Reset here because the pay test sets it to 0 and the object survives between tests.
        api.payErrCode = 1;
        // setup() runs create through resume and idles the main looper, so the init line is
        // already logged when each test body starts, as the start test checks.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** What the app's listener and the stand-in wrote to the log. */
    private static List<String> log(String tag) {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    private static PayParams payParams() {
        PayParams params = new PayParams();
        params.setProductId("p1");
        params.setProductName("Gems");
        params.setProductDesc("60 gems");
        params.setPrice(6.456);
        params.setBuyNum(2);
        params.setOrderID("o1");
        params.setExtension("ext");
        return params;
    }

    @Test
    public void start() {
        assertEquals(Arrays.asList("onResult 1 init success"), log("AppActivity"));
    }

    @Test
    public void emptyKeyFailsInitAndThenLogin() {
        Properties configs = new Properties();
        configs.setProperty("GuoPan_APPId", "100001");
        configs.setProperty("GuoPan_APPKey", "");
        ShadowLog.clear();
        GuoPanSDK.getInstance().initSDK(new SDKParams(configs));
        // Runs the posted init answer now; without this the login below would run before init has
        // reported.
        shadowOf(Looper.getMainLooper()).idle();
        GuoPanSDK.getInstance().login();

        assertEquals(Arrays.asList("onResult 2 init fail pei zhi ", "onResult 5 login fail"), log("AppActivity"));
        assertFalse(GuoPanSDK.getInstance().isLogined());
    }

    @Test
    public void login() throws Exception {
        GuoPanSDK.getInstance().login();

        List<String> log = log("AppActivity");
        assertEquals("onResult 4 success", log.get(1));
        // Index 2 holds the login JSON after the "onLoginResult " prefix; its fields must match
        // what the API reports for that same login.
        JSONObject result = new JSONObject(log.get(2).substring("onLoginResult ".length()));
        assertEquals(api.getAccountName(), result.getString("username"));
        assertEquals(api.getLoginUin(), result.getString("uin"));
        assertEquals(api.getLoginToken(), result.getString("token"));
        assertTrue(GuoPanSDK.getInstance().isLogined());
    }

    @Test
    public void loginBeforeInitInitsFirst() throws Exception {
        Field instance = GuoPanSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing GuoPanSDK's static field makes getInstance build a new object, while U8SDK and
        // the GPApi object keep their state.
        instance.set(null, null);
        ShadowLog.clear();

        GuoPanSDK.getInstance().onProxyCreate();
        GuoPanSDK.getInstance().login();
        // Login waits for init's answer.
        assertTrue(log("AppActivity").isEmpty());
        // Idling delivers the init answer, and the expected order shows the waiting login
        // completing only after it.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> log = log("AppActivity");
        assertEquals(Arrays.asList("onResult 1 init success", "onResult 4 success"), log.subList(0, 2));
        assertTrue(GuoPanSDK.getInstance().isLogined());
    }

    @Test
    public void loginWithoutNetwork() {
        ConnectivityManager manager = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the test expects a single code-0 line and no login.
        shadowOf(manager).setActiveNetworkInfo(null);
        ShadowLog.clear();
        GuoPanSDK.getInstance().login();

        assertEquals(Arrays.asList("onResult 0 The network now is unavailable"), log("AppActivity"));
        assertFalse(GuoPanSDK.getInstance().isLogined());
    }

    @Test
    public void pay() {
        // The first pay runs before login and is expected to be refused at index 1. The login
        // lines take indices 2 and 3, and the two logged-in pays give indices 4 and 5, with
        // payErrCode 1 and then 0.
        GuoPanSDK.getInstance().pay(payParams());
        GuoPanSDK.getInstance().login();
        GuoPanSDK.getInstance().pay(payParams());
        api.payErrCode = 0;
        // The price keeps its decimal point where the locale writes a comma.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            GuoPanSDK.getInstance().pay(payParams());
        } finally {
            Locale.setDefault(locale);
        }

        List<String> log = log("AppActivity");
        assertEquals("onResult 2 The sdk is not logined.", log.get(1));
        assertEquals(Arrays.asList("onResult 11 pay fail", "onResult 10 pay success"), log.subList(4, 6));
        GPSDKGamePayment payment = api.payment;
        // payment holds only the last buy: 6.456 must arrive rounded to two places, 6.46, and the
        // comparison allows no tolerance.
        assertEquals(6.46f, payment.mItemPrice, 0f);
        assertEquals(2, payment.mItemCount);
        assertEquals("p1 Gems 60 gems o1 ext", payment.mItemId + " " + payment.mItemName + " "
                + payment.mPaymentDes + " " + payment.mSerialNumber + " " + payment.mReserved);
        // The payment must carry the activity that setUp's onCreate gave to U8SDK.init.
        assertEquals(controller.get(), payment.mCurrentActivity);
    }

    @Test
    public void submitPlayerInfo() {
        // Cleared first so that a player info left over from another test cannot satisfy the null
        // check.
        api.playerInfo = null;
        AppInterface.call("AgentSubmit", SUBMIT.replace(",\"roleCTime\":100", ""), "1");
        assertNull(api.playerInfo);

        AppInterface.call("AgentSubmit", SUBMIT, "2");
        GPSDKPlayerInfo info = api.playerInfo;
        // The numbers reach the player info as text, so serverID 12 becomes "12". The test expects
        // vip level "0" and balance 0 even though the message has moneyNum 5.
        assertEquals("12 S12 r1 Hero 9 0", info.mServerId + " " + info.mServerName + " " + info.mPlayerId
                + " " + info.mPlayerNickName + " " + info.mGameLevel + " " + info.mGameVipLevel);
        assertEquals(0f, info.mBalance, 0f);
    }

    @Test
    @Config(shadows = ShadowExitProcess.class)
    public void exit() {
        // ShadowExitProcess lets the kill be recorded without ending the test JVM.
        GuoPanSDK.getInstance().exit();

        List<String> log = log("AppActivity");
        // Indices 1 and 2 must hold two logout lines with different texts, in this order.
        assertEquals(Arrays.asList("onResult 8 logout success", "onResult 8 logout_success"), log.subList(1, 3));
        assertTrue(controller.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void lifecycle() {
        ShadowLog.clear();
        // restart() runs onRestart and then onStart, which is why onStart follows onRestart in the
        // expected list.
        controller.pause().stop().restart().resume().newIntent(new Intent());
        Intent pick = new Intent(Intent.ACTION_PICK);
        controller.get().startActivityForResult(pick, 7);
        shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();

        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onActivityResult 7 -1", "onPause", "onStop", "onDestroy"), log("GPApi"));
    }

    @Test
    public void platformLogout() {
        // logout() calls the observer that was registered on the GPApi object during init; index 1
        // must then be the listener's onLogout line.
        api.logout();

        assertEquals("onLogout", log("AppActivity").get(1));
    }
}
