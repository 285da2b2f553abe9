/*
 * Edits the signed-in user's avatar and nickname, starting from the values loaded from
 * LoginAccountInfo. Tapping the avatar frame checks camera and storage permission, opens a
 * single-select cropping photo picker, and hands the picked path to presenter.photoCompression;
 * uploadImageSuccess then puts the returned URL in mAvatar and shows it. Tapping save sends
 * mAvatar and the trimmed nickname to the presenter, and updateUserInfoSuccess writes both into
 * the stored UserInfo and calls MessageManagerUtils.updateProfile. mAvatar is the shared state: it
 * holds the stored avatar until an upload replaces it, so saving without picking a picture resends
 * the old value.
 */
package com.garsavio.mingshibang.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.base.MvpPermissionActivity;
import com.garsavio.mingshibang.mine.mvp.model.UploadImageModel;
import com.garsavio.mingshibang.mine.mvp.presenter.AccountSettingPresenter;
import com.garsavio.mingshibang.mine.mvp.view.AccountSettingView;
import com.garsavio.mingshibang.theclass.utils.MessageManagerUtils;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.garsavio.mingshibang.utils.RequestCode;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.AppPermissionUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;

import java.util.ArrayList;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

//账号设置界面
@Route(path = "/app/setting")
public class AccountSettingActivity extends MvpPermissionActivity<AccountSettingPresenter> implements AccountSettingView {
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;
    @BindView(R.id.fl_avatar)
    FrameLayout flAvatar;
    //图片地址
    private String mAvatar;

    @Override
    public int getContentViewId() {
        return R.layout.activity_account_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        mAvatar = LoginAccountInfo.getInstance().load().getAvatar();
        GlideUtils.loadUserAvatar(mActivity, mAvatar, ivUserAvatar);
        String nickname = LoginAccountInfo.getInstance().load().getNickname();
        etUserName.setText(nickname);
        // The counter shows the nickname length over 16, so a 5-character nickname shows 5/16, and
        // an empty or null nickname shows 0/16. Nothing in this class enforces the 16.
        if (!TextUtils.isEmpty(nickname)) {
            tvTextNumber.setText(LoginAccountInfo.getInstance().load().getNickname().length() + "/16");
        } else {
            tvTextNumber.setText("0/16");
        }
        // onTextChanged keeps the counter in step with every edit. It counts the raw text,
        // including spaces that trim later drops on save.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvTextNumber.setText(s.length() + "/16");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
        tvTitleBarTitle.setText("账号设置");
        tvTitleBarTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333));
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        tvTitleBarRight.setVisibility(View.VISIBLE);
        tvTitleBarRight.setText("保存");
    }

    @OnClick({R.id.iv_title_bar_left, R.id.fl_avatar, R.id.tv_title_bar_right})
    public void onClick(View view) {
        // Views are compared against the bound fields to pick the action, so each id listed in
        // @OnClick needs a matching branch here.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(flAvatar)) {
            requestPicturePermission();
        } else if (view.equals(tvTitleBarRight)) {
            // Only leading and trailing spaces are removed; whatever remains, even an empty
            // string, goes to the presenter together with the current mAvatar.
            String userName = etUserName.getText().toString().trim();
            mvpPresenter.updateUserInfo(mAvatar, userName);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @AfterPermissionGranted(1002)
    public void requestPicturePermission() {
        if (EasyPermissions.hasPermissions(mActivity, AppPermissionUtils.cameraAndWriteExternalStoragePermission)) {
            addPicture();
        } else {
            EasyPermissions.requestPermissions(this, mActivity.getResources().getString(R.string.app_name) + "需要访问您的相册来完成照片上传",
                    1002, AppPermissionUtils.cameraAndWriteExternalStoragePermission);
        }
    }

    private void addPicture() {
        //打开图片选择器
        PhotoPickerIntent intent = new PhotoPickerIntent(mActivity);
        //设置了选择的模式为单选
        intent.setSelectModel(SelectModel.SINGLE);
        //裁剪图片
        intent.setIsCrop(true);
        //是否显示拍照
        intent.setShowCarema(true);
        // The request code must match the case in onActivityResult.
        startActivityForResult(intent, RequestCode.REQUEST_CODE_CAMERA);
    }

    /**
     * Only RESULT_OK for REQUEST_CODE_CAMERA is handled. The first path in select_result is the
     * one sent for compression, which fits the single-select mode set in addPicture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> list = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode.REQUEST_CODE_CAMERA:
                    //获取选择器返回的数据
                    list = data.getStringArrayListExtra("select_result");
                    Log.e("-----", list.get(0));
                    mvpPresenter.photoCompression(mActivity, list.get(0));
                    break;
            }
        }
    }

    @Override
    public void permissionDenied(int requestCode) {

    }

    @Override
    public void permissionGranted(int requestCode) {

    }

    @Override
    public void permissionPermanentRefused(int requestCode) {
        // When request 1002 has been permanently refused, this dialog points the user to the app
        // settings screen, because the system prompt no longer appears.
        switch (requestCode) {
            case 1002:
                new AppSettingsDialog.Builder(this).setTitle("提示").setRationale(mActivity.getResources().getString(R.string.app_name)
                        + "需要访问您的相册来完成照片上传,请打开app设置界面修改权限")
                        .build().show();
                break;
            default:
        }
    }

    @Override
    public void onActivityResultForAppSetting() {
        // After returning from app settings, the picker flow restarts only if the permissions are
        // now held; otherwise nothing happens.
        if (EasyPermissions.hasPermissions(mActivity, AppPermissionUtils.cameraAndWriteExternalStoragePermission)) {
            requestPicturePermission();
        }
    }

    @Override
    public void uploadImageSuccess(UploadImageModel.Object object, String path) {
        // The uploaded URL replaces mAvatar, so the next save sends it, and the avatar view shows
        // it before anything is saved.
        mAvatar = object.getUrl();
        GlideUtils.loadUserAvatar(mActivity, object.getUrl(), ivUserAvatar);
    }

    @Override
    public void updateUserInfoSuccess(String headPortrait, String nickName) {
        // The stored UserInfo is loaded, only its avatar and nickname change, and it is saved
        // back, so its other stored fields keep their values.
        UserInfo info = LoginAccountInfo.getInstance().load();
        info.setAvatar(headPortrait);
        info.setNickname(nickName);
        LoginAccountInfo.getInstance().save(info);
        ToastUtils.showToast(mActivity, "保存成功");
        MessageManagerUtils.updateProfile();
    }
}
