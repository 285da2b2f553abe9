/*
 * Receives WeChat Pay results and reports them to the user and to the rest of the app. The intent
 * from onCreate or onNewIntent goes to the WeChat API, which calls onResp. Only pay responses are
 * handled. Success shows a toast, posts event 1006 and saves the user with vip id 1. A cancel (-2)
 * or any other code posts event 1007. Each handled case then finishes the activity.
 */
package com.garsavio.mingshibang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.log.LogUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "WXPayEntryActivity";
	
    private IWXAPI api;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Logged for every response, before the type check.
		LogUtil.e(TAG, "onPayFinish, errCode = " + resp.errCode);
		// Responses of other types skip every branch, and the activity stays open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            //根据需要处理结果
            switch (resp.errCode){
                // Code 0 equals BaseResp.ErrCode.ERR_OK; the toast and the event fire before the
                // vip change is saved.
                case 0: // 成功
                    Toast.makeText(this,"购买成功", Toast.LENGTH_SHORT).show();
                    EventBusUtils.post(new EventMessage<>(1006));
                    UserInfo userInfo = LoginAccountInfo.getInstance().load();
                    // The user is loaded, changed and saved back through LoginAccountInfo, so
                    // later loads return vip id 1.
                    userInfo.setVipId(1);
                    LoginAccountInfo.getInstance().save(userInfo);
                    finish();
                    break;
                case -2: // 取消
                    Toast.makeText(this,"已取消支付", Toast.LENGTH_SHORT).show();
                    EventBusUtils.post(new EventMessage<>(1007));
                    finish();
                    break;
                // Every code other than 0 and -2 lands here and posts the same event 1007 as a
                // cancel, so listeners cannot tell the two apart from the event alone.
                default: // 错误
                    Toast.makeText(this,"支付失败", Toast.LENGTH_SHORT).show();
                    EventBusUtils.post(new EventMessage<>(1007));
                    finish();
                    break;
            }
		}
	}
}
