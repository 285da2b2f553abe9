/*
 * Decides from server version data whether to start an in-app update, and drives the
 * AllenVersionChecker library with custom dialogs when it does. checkUpdateInfo stores the model
 * and its state. States 1 and 2 start a download when the server versionCode is higher than
 * AppConst.VERSION_CODE, and every other state does nothing. The two dialog listeners read the
 * stored model, so checkUpdateInfo must run before the library asks for a dialog. State 1 offers a
 * cancel button. In state 2 the dialogs ignore the back key and a force-update callback closes all
 * activities.
 */
package com.garsavio.mingshibang.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.common.mvp.model.SystemVersionModel;
import com.garsavio.mingshibang.weight.BaseDialog;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.AppConst;

public class AppUpdateManager {

    private SystemVersionModel.Object mVersionModel;

    /**
     * Stays -1 until checkUpdateInfo copies the server state in, and startDownload reads it to
     * decide on forced update.
     */
    private int mState = -1;

    private Activity mActivity;

    public AppUpdateManager(Activity activity) {
        mActivity = activity;
    }

    public void checkUpdateInfo(SystemVersionModel.Object versionModel) {
        mVersionModel = versionModel;

        mState = versionModel.getState();

        // Example: with state 1, server versionCode 12 and AppConst.VERSION_CODE 11, startDownload
        // runs. States 0 and 3 fall through to break, and unlisted states match no case, so
        // nothing happens for any of them.
        switch (mState) {
            case 3: {
                break;
            }
            case 1:
            case 2: {
                // getInfo() must not be null for states 1 and 2, because it is dereferenced here
                // without a check.
                if (mVersionModel.getInfo().getVersionCode() > AppConst.VERSION_CODE) {
                    //有后台配置新版本
                    startDownload(versionModel.getInfo().getUpdateUrl());
                }
                break;
            }
            case 0: {
                break;
            }
        }

    }

    private CustomVersionDialogListener mCustomVersionDialogListener() {
        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_version_update);
                TextView tv_title = baseDialog.findViewById(R.id.tv_title);
                TextView tv_name = baseDialog.findViewById(R.id.tv_version_name);
                TextView tv_size = baseDialog.findViewById(R.id.tv_version_size);
                TextView tv_update_info = baseDialog.findViewById(R.id.tv_update_info);
                Button no = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                View view_line = baseDialog.findViewById(R.id.view_line);
                SystemVersionModel.VersionModel info = mVersionModel.getInfo();
                int isUpdate = mVersionModel.getState();
                String title = "版本更新";
                // The label and the server values are joined directly, for example
                // "<latest_version text>" plus "2.3.0". The size gets a literal "M" suffix.
                String versionName = mActivity.getResources().getString(R.string.latest_version) + info.getVersionName();
                String versionSize = mActivity.getResources().getString(R.string.version_size) + info.getStrSize() + "M";
                // Backslashes in the server text become line breaks, so "fix A\fix B" shows as two
                // lines.
                String updateInfo = (info.getContent()).replace("\\", "\n");
                tv_title.setText(title);
                tv_name.setText(versionName);
                tv_size.setText(versionSize);
                tv_update_info.setText(updateInfo);
                // Only state 1 shows the cancel button and its divider. Since only states 1 and 2
                // reach a download, the else branch means forced update.
                if (isUpdate == 1) {//1可更新有放弃按钮
                    view_line.setVisibility(View.VISIBLE);
                    no.setVisibility(View.VISIBLE);
                } else {//其他为强制更新,没有放弃按钮,屏蔽返回键
                    baseDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Returning true on back-key release consumes the event, so the key
                            // does not dismiss the forced dialog. Other keys and actions return
                            // false and are handled normally.
                            if (keyCode == KeyEvent.KEYCODE_BACK &&
                                    event.getAction() == KeyEvent.ACTION_UP) {
                                return true;
                            }
                            return false;
                        }
                    });
                    view_line.setVisibility(View.GONE);
                    no.setVisibility(View.GONE);
                }
                return baseDialog;
            }
        };
    }

    private CustomDownloadingDialogListener mCreateCustomDownloadingDialog() {
        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                // The progress dialog blocks the back key in the same way, whatever the state, so
                // a started download cannot be backed out of.
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.update_progress);
                baseDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK &&
                                event.getAction() == KeyEvent.ACTION_UP) {
                            return true;
                        }
                        return false;
                    }
                });
                return baseDialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                ProgressBar pr = dialog.findViewById(R.id.progress);
                pr.setProgress(progress); //设置进度
            }
        };
    }

    private void startDownload(String url) {

        // The version check is repeated here, so only a newer server build ever reaches the
        // library.
        if (mVersionModel.getInfo().getVersionCode()
                > AppConst.VERSION_CODE) {

            DownloadBuilder builder = AllenVersionChecker.getInstance()
                    .downloadOnly(UIData.create().setDownloadUrl(url));
            // The notification is switched off, so download progress appears only in the custom
            // dialog.
            builder.setShowNotification(false);
            builder.setCustomVersionDialogListener(mCustomVersionDialogListener());
            builder.setCustomDownloadingDialogListener(mCreateCustomDownloadingDialog());
            // Only state 2 registers this. When the library signals a forced update, every
            // activity is closed through AppActivityManager.
            if (mState == 2) {
                builder.setForceUpdateListener(new ForceUpdateListener() {
                    @Override
                    public void onShouldForceUpdate() {
                        AppActivityManager.getInstance().killAllActivity();
                    }
                });
            }
            // The activity passed to the constructor is the context the library runs and shows its
            // dialogs in.
            builder.executeMission(mActivity);
        }

    }

}
