package com.garsavio.mingshibang.base;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.youcheng.publiclibrary.base.BasePresenter;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * A screen that asks for runtime permissions through EasyPermissions. The answer to a request
 * arrives as permissionGranted, permissionDenied or, once the user has ticked "don't ask again",
 * permissionPermanentRefused; coming back from the app settings page opened by an
 * AppSettingsDialog arrives as onActivityResultForAppSetting.
 */
public abstract class MvpPermissionActivity<P extends BasePresenter> extends MvpActivity<P>
        implements EasyPermissions.PermissionCallbacks {

    public abstract void permissionGranted(int requestCode);

    public abstract void permissionDenied(int requestCode);

    public abstract void permissionPermanentRefused(int requestCode);

    public abstract void onActivityResultForAppSetting();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        permissionGranted(requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            permissionPermanentRefused(requestCode);
        } else {
            permissionDenied(requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            onActivityResultForAppSetting();
        }
    }
}
