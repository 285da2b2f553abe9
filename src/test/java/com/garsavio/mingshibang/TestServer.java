package com.garsavio.mingshibang;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.server.ApiServer;

/**
 * The stand-in server for tests: start() serves it on a free port with fresh state, signs the app
 * out, points it at the server (msb.api.url), runs presenters' requests and replies on the calling
 * thread and empties the event bus.
 */
public final class TestServer {

  private TestServer() {
  }

  public static String start() throws Exception {
    String url = ApiServer.start();
    ApiServer.reset();
    LoginAccountInfo.getInstance().logout();
    System.setProperty(MyAppClient.PROPERTY_API_URL, url);
    MyAppClient.mRetrofit = null;
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    // ButterKnife takes the next click only once the last click's re-enabling has run on the main
    // looper, which a test that ended right after a click never ran.
    Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
    clicksEnabled.setAccessible(true);
    clicksEnabled.setBoolean(null, true);
    // Screens that earlier tests left open are still on the event bus and would answer this
    // test's events; a fresh bus has none of them.
    Field bus = EventBus.class.getDeclaredField("defaultInstance");
    bus.setAccessible(true);
    bus.set(null, null);
    return url;
  }

  /** Signs phone in by SMS code, as the sign-in screens do, and keeps the account as they do. */
  public static UserInfo signIn(String phone) {
    ApiStores api = MyAppClient.retrofit().create(ApiStores.class);
    api.getVerifyCode(phone).blockingFirst();
    UserInfo user = api.verifySMSCode(phone, ApiServer.lastCode(phone)).blockingFirst().getResult().getInfo();
    LoginAccountInfo.getInstance().save(user);
    MyAppClient.mRetrofit = null;
    return user;
  }
}
