/*
 * Adds EasyPermissions callbacks to the paged list screen. The system's permission result goes to
 * EasyPermissions, which reports it through onPermissionsGranted or onPermissionsDenied, and those
 * pass only the request code on to the subclass's hooks; a result carrying the settings dialog's
 * request code goes to onActivityResultForAppSetting.
 */
package com.garsavio.mingshibang.base;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.youcheng.publiclibrary.base.BasePresenter;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * A list screen that also asks for runtime permissions, with the callbacks of
 * MvpPermissionActivity. A pull up calls onLoadMode.
 */
public abstract class MvpListPermissionActivity<P extends BasePresenter, T> extends MvpListActivity<P, T>
        implements EasyPermissions.PermissionCallbacks {

    /**
     * Implemented in place of onLoadMore, which forwards each pull up here.
     */
    public abstract void onLoadMode();

    public abstract void permissionGranted(int requestCode);

    public abstract void permissionDenied(int requestCode);

    public abstract void permissionPermanentRefused(int requestCode);

    public abstract void onActivityResultForAppSetting();

    @Override
    public void onLoadMore() {
        onLoadMode();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class sees the result first; EasyPermissions then sorts the permissions and
        // calls back either or both of onPermissionsGranted and onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        permissionGranted(requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // True when any denied permission was refused with don't ask again; then only the
        // permanent hook runs, not permissionDenied.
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
