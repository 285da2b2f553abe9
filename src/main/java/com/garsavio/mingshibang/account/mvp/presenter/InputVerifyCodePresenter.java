package com.garsavio.mingshibang.account.mvp.presenter;

import com.garsavio.mingshibang.account.mvp.model.VerifySMSCodeModel;
import com.garsavio.mingshibang.account.mvp.view.InputVerifyCodeView;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Checks an SMS code with the server and signs the account in. The loading dialog opens before the
 * request and closes in onFinish. When the reply carries the success code, the account is stored
 * in LoginAccountInfo and then passed to the view. Any other code or a failure goes to
 * requestFailure.
 */
public class InputVerifyCodePresenter extends BasePresenter<InputVerifyCodeView> {

    //验证手机验证码，成功后保存登录账号
    public void verifySMSCode(String phoneNumber, String code) {
        // Blocks input while the code is checked.
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).verifySMSCode(phoneNumber, code),
                new ApiCallback<VerifySMSCodeModel>() {
                    @Override
                    public void onSuccess(VerifySMSCodeModel model) {
                        if (model.getCode() == VerifySMSCodeModel.RESULT_SUCCESS) {
                            // Saves the account before the view is told, so the screens it opens
                            // can load it from LoginAccountInfo.
                            LoginAccountInfo.getInstance().save(model.getResult().getInfo());
                            mvpView.verifySMSCodeSuccess(model.getResult().getInfo());
                        } else {
                            mvpView.requestFailure(model.getCode(), model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }
}
