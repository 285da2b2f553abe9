/*
 * Covers the splash screen's paths, chosen by the stored privacy-consent and login flags. These
 * are the consent dialog on a first launch, its two policy links and its decline, and the timed
 * hand-off on later launches. Each test builds its own SplashActivity and sets the flags its path
 * needs.
 */
package com.garsavio.mingshibang.common;

import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.next;
import static com.garsavio.mingshibang.Screens.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.account.PrivacyPolicyActivity;
import com.garsavio.mingshibang.account.UserAgreementActivity;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.login.TXLoginActivity;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

  @Before
  public void setUp() throws Exception {
    // Starts the server before every test; the signed-in branch below also signs in through it.
    TestServer.start();
  }

  /** First launch: the policy dialog; agreeing saves the consent, starts Umeng (no toast), opens sign-in. */
  @Test
  public void firstLaunchAsksForConsentThenOpensSignIn() {
    SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.bt_ok).performClick();
    // Agreeing must store consent and initialise Umeng without raising any toast.
    assertTrue(AppSharedPreferencesUtils.getInstance().getIsAgreePrivacyPolicy());
    assertTrue(UMConfigure.getInitStatus());
    assertNull(ShadowToast.getTextOfLatestToast());
    next(TXLoginActivity.class, 0);
    assertTrue(splash.isFinishing());
  }

  /** The dialog's links open the two pages, which load their addresses; declining closes all. */
  @Test
  public void policyLinksOpenTheirPagesAndDecliningClosesTheApp() {
    SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.tv_user_agreement).performClick();
    // Each link opens its screen while the dialog stays up, so the second link is tapped on the
    // same dialog.
    UserAgreementActivity agreement = next(UserAgreementActivity.class, 0);
    assertEquals("https://www.app.example/help/agreement",
        shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
    dialog.findViewById(R.id.tv_privacy_policy).performClick();
    PrivacyPolicyActivity policy = next(PrivacyPolicyActivity.class, 0);
    assertEquals("https://www.app.example/help/privacy",
        shadowOf((WebView) policy.findViewById(R.id.web_view)).getLastLoadedUrl());

    // Declining must finish the splash and both policy screens opened from it, and leave consent
    // unset.
    dialog.findViewById(R.id.bt_cancel).performClick();
    assertTrue(splash.isFinishing() && agreement.isFinishing() && policy.isFinishing());
    assertFalse(AppSharedPreferencesUtils.getInstance().getIsAgreePrivacyPolicy());
  }

  /** Later launches wait 2 s, ignoring back, then open sign-in, or Home when signed in. */
  @Test
  public void laterLaunchesOpenSignInOrHomeAfterTwoSeconds() {
    // With consent already stored, no dialog appears and the timer path runs.
    AppSharedPreferencesUtils.getInstance().setIsAgreePrivacyPolicy(true);
    SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
    assertNull(ShadowDialog.getLatestDialog());
    // The override returns false for back, and the checks below still find the screen running.
    assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    // 1900 ms is just short of the 2 s delay, so nothing has started yet. The next 100 ms reaches
    // the delay exactly.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
    assertNull(shadowOf(splash).getNextStartedActivity());
    assertFalse(splash.isFinishing());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    next(TXLoginActivity.class, 0);

    // Second launch, signed in. idle(2) gives the sign-in check time to run before Home's intent
    // is expected.
    TestServer.signIn("13800000000");
    AppSharedPreferencesUtils.getInstance().setIsLogin(true);
    splash = Robolectric.setupActivity(SplashActivity.class);
    idle(2);
    nextIntent(HomeActivity.class, 0);
  }
}
