/*
 * Tests the two ways to sign in: a carrier token read through RichAuth, and a code sent by SMS.
 * Each test starts TestServer and ticks the privacy agreement before any screen opens; tearDown
 * clears the token so the next test has no carrier sign-in. onboard makes an account that has
 * chosen an exam and then signs it out. A new account ends on subject choice or the mini program
 * with the login flag false, and an onboarded one ends at home with it true.
 */
package com.garsavio.mingshibang.login;

import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.next;
import static com.garsavio.mingshibang.Screens.nextIntent;
import static com.garsavio.mingshibang.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.account.ChooseSubjectActivity;
import com.garsavio.mingshibang.account.InputVerifyCodeActivity;
import com.garsavio.mingshibang.account.LoginActivity;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.common.SplashActivity;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.wxapi.WXLaunchMiniProgramActivity;
import com.rich.oauth.core.RichAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

  /**
   * Phone number used by the SMS and onboarded-account tests.
   */
  private static final String PHONE = "13800000000";

  @Before
  public void setUp() throws Exception {
    TestServer.start();
    AppSharedPreferencesUtils.getInstance().setIsAgreePrivacyPolicy(true);
  }

  @After
  public void tearDown() {
    // Without this, a token set by one test would sign in the next test's splash.
    RichAuth.getInstance().setTokenForTest(null);
  }

  /** From the app's start to the carrier sign-in screen. */
  private static TXLoginActivity startToCarrierSignIn() {
    // Splash leads on to the carrier sign-in screen once the main looper has idled.
    Robolectric.setupActivity(SplashActivity.class);
    idle(2);
    return next(TXLoginActivity.class, 0);
  }

  /** An account of phone that has chosen exam 1 (classId 1), signed out again. */
  private static void onboard(String phone) {
    TestServer.signIn(phone);
    // classId "1" is the value later read back as getClassId() == 1.
    String set = "{\"classId\":\"1\",\"gradeId\":\"2\",\"subjectId\":\"1\",\"regionCodes\":[\"110000\"]}";
    MyAppClient.retrofit().create(ApiStores.class)
        .userSet(RequestBody.create(MediaType.parse("application/json"), set)).blockingFirst();
    // Signs out locally and drops the cached client, so the next retrofit() call builds a new one.
    LoginAccountInfo.getInstance().logout();
    MyAppClient.mRetrofit = null;
  }

  /** Waits for the sign-in worker thread until from opens a screen. */
  private static void awaitStart(Activity from) throws InterruptedException {
    // Polls up to 500 times, 10 ms apart, running posted main-thread tasks each time, until from
    // has started a screen.
    for (int i = 0; i < 500 && shadowOf(from).peekNextStartedActivity() == null; i++) {
      Thread.sleep(10);
      idle(0);
    }
  }

  /** No carrier sign-in here: the SMS screen, the code screen, a wrong code, then the right one. */
  @Test
  public void withoutCarrierSignInTheSmsCodeSignsIn() {
    startToCarrierSignIn();
    // With no token, the carrier screen moves on to the SMS sign-in screen.
    LoginActivity login = next(LoginActivity.class, 0);
    ((EditText) login.findViewById(R.id.et_phone_number)).setText(PHONE);
    // The agreement must be ticked or the code request only shows a toast.
    tap(login.findViewById(R.id.rl_cb_user_agreement), 0);
    tap(login.findViewById(R.id.bt_get_verify_code), 0);
    InputVerifyCodeActivity input = next(InputVerifyCodeActivity.class, 0);

    String code = ApiServer.lastCode(PHONE);
    ((EditText) input.findViewById(R.id.et_verify_code)).setText(code.equals("000000") ? "111111" : "000000");
    tap(input.findViewById(R.id.bt_login), 0);
    // A wrong code shows a toast, keeps the code screen open and saves no account.
    assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    assertFalse(input.isFinishing());
    assertNull(LoginAccountInfo.getInstance().load());

    ((EditText) input.findViewById(R.id.et_verify_code)).setText(code);
    // The client is built first, so the null check after sign-in shows that sign-in dropped it.
    MyAppClient.retrofit();
    tap(input.findViewById(R.id.bt_login), 0);
    assertNull(MyAppClient.mRetrofit);
    // A new account gets a generated nickname and goes to subject choice with the login flag still
    // false; both sign-in screens are finishing.
    assertEquals("用户0000", LoginAccountInfo.getInstance().load().getNickname());
    assertFalse(AppSharedPreferencesUtils.getInstance().getIsLogin());
    next(ChooseSubjectActivity.class, 0);
    assertTrue(login.isFinishing() && input.isFinishing());
  }

  /** The button answers only with the agreement ticked and a phone number. */
  @Test
  public void verifyCodeNeedsTheAgreementAndAPhoneNumber() {
    LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
    EditText phone = login.findViewById(R.id.et_phone_number);
    // Ten digits leave the button unclickable; eleven make it clickable.
    phone.setText("1380000000");
    assertFalse(login.findViewById(R.id.bt_get_verify_code).isClickable());
    phone.setText(PHONE);
    assertTrue(login.findViewById(R.id.bt_get_verify_code).isClickable());
    tap(login.findViewById(R.id.bt_get_verify_code), 0);
    assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
    tap(login.findViewById(R.id.rl_cb_user_agreement), 0);
    // With the agreement ticked, a number starting 12 is refused for its format; no code is sent
    // for either number and no screen starts.
    phone.setText("12800000000");
    tap(login.findViewById(R.id.bt_get_verify_code), 0);
    assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
    assertNull(ApiServer.lastCode(PHONE));
    assertNull(ApiServer.lastCode("12800000000"));
    assertNull(shadowOf(login).getNextStartedActivity());
  }

  /** With a carrier token, nvs/auth signs in: a new account goes to the mini program, an onboarded one home. */
  @Test
  public void carrierTokenSignsInAndGoesOn() throws Exception {
    // A token for a number with no account: a new account is made and the mini program is asked
    // for.
    RichAuth.getInstance().setTokenForTest("token-13800000001");
    TXLoginActivity carrier = startToCarrierSignIn();
    awaitStart(carrier);
    nextIntent(WXLaunchMiniProgramActivity.class, 0);
    assertEquals("用户0001", LoginAccountInfo.getInstance().load().getNickname());
    assertFalse(AppSharedPreferencesUtils.getInstance().getIsLogin());

    onboard(PHONE);
    // The same path for the onboarded PHONE ends at home, with classId 1 and the login flag set.
    RichAuth.getInstance().setTokenForTest("token-" + PHONE);

    carrier = startToCarrierSignIn();
    awaitStart(carrier);
    nextIntent(HomeActivity.class, 0);
    assertEquals(1, LoginAccountInfo.getInstance().load().getClassId());
    assertTrue(AppSharedPreferencesUtils.getInstance().getIsLogin());
  }

  /** The code sign-in of an onboarded account goes home, signed in. */
  @Test
  public void onboardedAccountSignsInByCodeToHome() {
    onboard(PHONE);
    // Asks the server for a code, so lastCode has one to type in.
    MyAppClient.retrofit().create(ApiStores.class).getVerifyCode(PHONE).blockingFirst();
    Bundle bundle = new Bundle();
    bundle.putString("phone_number", PHONE);
    // Opens the code screen directly, with the phone number in the "bundle" extra it reads.
    InputVerifyCodeActivity input = Robolectric.buildActivity(InputVerifyCodeActivity.class,
        new Intent().putExtra("bundle", bundle)).setup().get();
    ((EditText) input.findViewById(R.id.et_verify_code)).setText(ApiServer.lastCode(PHONE));
    tap(input.findViewById(R.id.bt_login), 0);
    nextIntent(HomeActivity.class, 0);
    assertTrue(AppSharedPreferencesUtils.getInstance().getIsLogin());
  }
}
