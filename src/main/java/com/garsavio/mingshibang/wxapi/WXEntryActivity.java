/*
 * Receives WeChat's callback after a share or a mini program launch and acts on it. onCreate and
 * onNewIntent both pass the incoming intent to the WeChat API, which then calls onResp on this
 * activity. A failed share is logged and closes the screen, while failures of other types return
 * without finishing. A successful mini program return routes the user by class id in miniAppLogin.
 * A successful share shows a toast and posts event 1009 on the event bus.
 */
package com.garsavio.mingshibang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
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
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, because an instance that is already running receives
        // the new callback here instead of in onCreate.
        setIntent(intent);
        api.handleIntent(intent,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_entry);

        api = WXAPIFactory.createWXAPI(this,"你的appId");
        api.handleIntent(getIntent(),this);
    }

    @Override
    public void onReq(BaseReq req) {}

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                Log.e("WXEntryActivity", ">>>errCode = " + resp.errCode);
                finish();
            }
            // A failed response of any other type returns without finish, so the activity stays
            // open.
            return;
        }

        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM: {
                String extra = ((WXLaunchMiniProgram.Resp) resp).extMsg;
                    miniAppLogin();
                finish();
            }
            break;

            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                Toast.makeText(this,"分享成功",Toast.LENGTH_SHORT).show();
                EventBusUtils.post(new EventMessage<>(1009));
                finish();
                break;

        }

    }

    private void miniAppLogin() {
        UserInfo userInfo = LoginAccountInfo.getInstance().load();
        Intent intent;
        // Class id 1 opens HomeActivity with show_miniapp false inside a nested bundle under the
        // key "bundle"; any other value opens ChooseSubjectActivity.
        if (userInfo.getClassId() == 1){
            intent = new Intent(this, HomeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_miniapp", false);
            intent.putExtra("bundle", bundle);
        }else {
            intent = new Intent(this, ChooseSubjectActivity.class);
        }
        startActivity(intent);
        // Removes this activity through the app's activity manager once the next screen is
        // started; onResp also calls finish right after this method returns.
        AppActivityManager.getInstance().killActivity(WXEntryActivity.class);
    }
}
