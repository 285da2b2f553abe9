/*
 * Shows a screen, reachable at router path /app/miniapp, that offers to open the WeChat mini
 * program. Both buttons first store is_show_miniapp as false in the showapp preferences, so that
 * flag is cleared whichever button is pressed. The skip button routes the user by class id, using
 * the same rule as WXEntryActivity. The claim image sends a launch request, and WXEntryActivity
 * handles the launch response because it checks for that type; this activity's own onReq and
 * onResp do nothing.
 */
package com.garsavio.mingshibang.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.account.ChooseSubjectActivity;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.home.HomeActivity;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import javax.annotation.Nullable;

@Route(path = "/app/miniapp")
public class WXLaunchMiniProgramActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXLaunchMiniProgramActivity";
    private IWXAPI api;
    /**
     * Loaded once when the activity is constructed, so the skip handler does not see later changes
     * to the saved account.
     */
    private UserInfo userInfo = LoginAccountInfo.getInstance().load();
    private ImageView ivClaim;
    private Button btSkip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_program);

        api = WXAPIFactory.createWXAPI(this, AppConst.WX_APP_ID);
        api.handleIntent(getIntent(), this);

        btSkip = findViewById(R.id.button_tg);
        // Alpha 0 makes the button's background fully transparent, while the button stays
        // clickable.
        btSkip.getBackground().setAlpha(0);
        btSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sp = getSharedPreferences("showapp", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();//获取编辑器
                editor.putBoolean("is_show_miniapp", false);
                // apply writes to disk in the background; reads through the same preferences file
                // in this process see the new value at once.
                editor.apply();//提交修改
                // Same rule as WXEntryActivity.miniAppLogin: class id 1 opens HomeActivity with
                // show_miniapp false, and any other value opens ChooseSubjectActivity.
                if (userInfo.getClassId() == 1) {
                    Intent intent = new Intent(WXLaunchMiniProgramActivity.this, HomeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("show_miniapp", false);
                    intent.putExtra("bundle",bundle);
                    startActivity(intent);
                    AppActivityManager.getInstance().killActivity(WXLaunchMiniProgramActivity.class);
                } else {
                    Intent intent = new Intent(WXLaunchMiniProgramActivity.this, ChooseSubjectActivity.class);
                    startActivity(intent);
                    AppActivityManager.getInstance().killActivity(WXLaunchMiniProgramActivity.class);
                }
            }
        });


        ivClaim = findViewById(R.id.button_lq);
        ivClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sp = getSharedPreferences("showapp", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();//获取编辑器
                editor.putBoolean("is_show_miniapp", false);
                // The flag is saved before the request, so it stays cleared even if WeChat never
                // opens.
                editor.apply();//提交修改

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = AppConst.WX_APP_USERNAME; // 填小程序原始id
                req.path = AppConst.WX_APP_PATH;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                // Release type opens the published mini program rather than a development or trial
                // build.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                // The activity is not finished here, so it is still on the back stack when the
                // user returns from WeChat.
                api.sendReq(req);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Same reason as in WXEntryActivity: an instance that is already running gets later
        // callbacks here.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Left empty because mini program launch results are handled in WXEntryActivity.
     */
    @Override
    public void onResp(BaseResp baseResp) {

    }
}
