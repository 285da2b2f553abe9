/*
 * Drives the account settings screen under Robolectric against the local test server. setUp starts
 * the server, signs one phone number in to both the app and the IM, and then routes to the screen,
 * so each test begins signed in. One test follows a picked picture from the photo picker's result
 * through compression and upload to the save button. It then reads the saved user back from the
 * server, the local account store and the IM profile. The other test feeds the permission
 * callbacks by hand to walk from a refusal to the app settings and back to the picker.
 */
package com.garsavio.mingshibang.mine;

import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.lidong.photopicker.PhotoPickerActivity;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.youcheng.publiclibrary.utils.AppPermissionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import pub.devrel.easypermissions.AppSettingsDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingTest {

  /**
   * Both tests use this one array: once to grant through the shadow application and once as the
   * permissions handed to onRequestPermissionsResult. The second test expects write-storage at
   * index 1 of the request.
   */
  private static final String[] PERMISSIONS = AppPermissionUtils.cameraAndWriteExternalStoragePermission;

  private AccountSettingActivity mSetting;

  @Before
  public void setUp() throws Exception {
    // The server has to run before signIn, because signIn returns the user whose id the IM login
    // needs.
    TestServer.start();
    // Signed in to the app and, as Home does it, to the IM.
    TIMManager.getInstance().login(TestServer.signIn("13800000092").getId());
    // The screen is created only after both sign-ins, so it opens on the signed-in user.
    mSetting = route(AccountSettingActivity.class, "/app/setting", null, 2);
  }

  /** The picked picture is compressed and uploaded; save sends both and updates account and IM. */
  @Test
  public void pickedAvatarAndNewNicknameAreSaved() throws Exception {
    // With the permissions granted up front, the avatar click goes straight to the picker instead
    // of asking.
    shadowOf(mSetting.getApplication()).grantPermissions(PERMISSIONS);
    mSetting.flAvatar.performClick();
    IntentForResult picker = shadowOf(mSetting).getNextStartedActivityForResult();
    assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());

    // A real PNG in the cache directory gives the compression step a decodable file to read.
    File picture = new File(mSetting.getCacheDir(), "picked.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // The picker's answer is a string array list under select_result holding the file path.
    // receiveResult replays it against the picker's own intent, so the activity matches it to its
    // request.
    Intent data = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath())));
    shadowOf(mSetting).receiveResult(picker.intent, Activity.RESULT_OK, data);
    // The compression runs on its own thread; the upload ends with the loading dialog.
    for (int i = 0; i < 200 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().isShowing()); i++) {
      Thread.sleep(20);
      idle(2);
    }

    mSetting.etUserName.setText("小明同学");
    // The counter shows characters over a limit of 16: 小明同学 is 4 characters, hence 4/16.
    assertEquals("4/16", mSetting.tvTextNumber.getText().toString());
    mSetting.tvTitleBarRight.performClick();
    assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    // Reads the user back through the app's own Retrofit client, so the check covers what the
    // server stored and not only what the screen shows.
    UserInfo saved = MyAppClient.retrofit().create(ApiStores.class).userInfo().blockingFirst().getResult().getInfo();
    assertEquals("小明同学", saved.getNickname());
    // The avatar is passed as the failure message, so a wrong suffix prints the URL that came
    // back.
    assertTrue(saved.getAvatar(), saved.getAvatar().endsWith("upload/1.jpg"));
    // The local account copy, and below it the IM nickname, must agree with the server, so one
    // save updates all three.
    assertEquals(saved.getAvatar(), LoginAccountInfo.getInstance().load().getAvatar());
    assertEquals("小明同学", LoginAccountInfo.getInstance().load().getNickname());
    assertEquals("小明同学", TIMFriendshipManager.getInstance().getSelfNickName());
  }

  /** Asked first; refused for good, the app settings open; back with the permission, the picker. */
  @Test
  public void refusedPermissionLeadsToAppSettingsThenThePicker() {
    // The signed-in nickname 用户0092 has 6 characters, so the counter reads 6/16 before any edit.
    assertEquals("6/16", mSetting.tvTextNumber.getText().toString());
    mSetting.flAvatar.performClick();
    // Nothing is granted yet, so the click asks for permissions instead of opening the picker;
    // write-storage is the second one requested.
    assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(mSetting).getLastRequestedPermission().requestedPermissions[1]);
    // Replays the system's answer by hand with request code 1002 and both permissions denied. The
    // activity answers by starting the app settings for a result with the library's default
    // request code.
    mSetting.onRequestPermissionsResult(1002, PERMISSIONS,
        new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    assertEquals(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE, shadowOf(mSetting).getNextStartedActivityForResult().requestCode);

    // Permissions are granted before the settings result comes back, as if the user had enabled
    // them there. The activity then checks again in onActivityResult and opens the picker.
    shadowOf(mSetting.getApplication()).grantPermissions(PERMISSIONS);
    mSetting.onActivityResult(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE, Activity.RESULT_OK, null);
    assertEquals(PhotoPickerActivity.class.getName(), shadowOf(mSetting).getNextStartedActivityForResult().intent.getComponent().getClassName());
  }
}
