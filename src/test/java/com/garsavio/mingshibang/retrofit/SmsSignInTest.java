package com.garsavio.mingshibang.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.text.TextUtils;

import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.account.mvp.model.VerifySMSCodeModel;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.youcheng.publiclibrary.base.BaseClassResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SmsSignInTest {

  /** sms-code/send, a wrong code, the right one, then the userId header names the account. */
  @Test
  public void smsCodeSignsInAndTheClientThenSpeaksForTheUser() throws Exception {
    TestServer.start();
    String phone = "13800000000";
    ApiStores api = MyAppClient.retrofit().create(ApiStores.class);
    assertEquals(BaseClassResultBean.RESULT_SUCCESS, api.getVerifyCode(phone).blockingFirst().getCode());

    String code = ApiServer.lastCode(phone);
    VerifySMSCodeModel wrong = api.verifySMSCode(phone, code.equals("000000") ? "111111" : "000000").blockingFirst();
    assertEquals(400, wrong.getCode());
    assertEquals("验证码错误", wrong.getInfo());

    UserInfo user = api.verifySMSCode(phone, code).blockingFirst().getResult().getInfo();
    assertNotNull(user.getId());
    assertFalse(TextUtils.isEmpty(user.getImSign()));

    // Signed out, the client is a visitor; signed in (account saved, client rebuilt), it is the user.
    assertEquals(401, api.userInfo().blockingFirst().getCode());
    LoginAccountInfo.getInstance().save(user);
    MyAppClient.mRetrofit = null;
    UserInfo viewed = MyAppClient.retrofit().create(ApiStores.class).userInfo().blockingFirst().getResult().getInfo();
    assertEquals(user.getId(), viewed.getId());
  }
}
