package com.garsavio.mingshibang.home;

import static com.garsavio.mingshibang.Screens.idle;

import android.os.Looper;

import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Shared start of the tests that begin at Home: the server stand-in with replies handed to the
 * main looper, as on a device, a media player that knows every source (each a minute long), and
 * Home for a member or a visitor.
 */
public final class Start {

  private Start() {
  }

  public static void serve() throws Exception {
    TestServer.start();
    RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    LoginAccountInfo.getInstance().mIsSprint = false;
    LoginAccountInfo.getInstance().mShowSprint = false;
    LoginAccountInfo.getInstance().mCurrentPosition = 0;
  }

  /** Signs phone in as the sign-in screens do, then opens Home. */
  public static HomeActivity member(String phone) {
    signIn(phone);
    return home();
  }

  public static void signIn(String phone) {
    TestServer.signIn(phone);
    AppSharedPreferencesUtils.getInstance().setIsLogin(true);
  }

  public static HomeActivity visitor() {
    AppSharedPreferencesUtils.getInstance().setIsLogin(false);
    return home();
  }

  /** Home, with a second let pass, so the list screens' refresh animations run and start their requests. */
  public static HomeActivity home() {
    return homeScreen().get();
  }

  /** As home, with the controller that takes Home through its lifecycle. */
  public static ActivityController<HomeActivity> homeScreen() {
    ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
    idle(1);
    return home;
  }
}
