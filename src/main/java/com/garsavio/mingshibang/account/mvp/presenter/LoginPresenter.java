package com.garsavio.mingshibang.account.mvp.presenter;

import com.garsavio.mingshibang.account.mvp.view.LoginView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Asks the server to send an SMS code to a phone number. A blocking dialog is shown while the
 * request runs. When the reply carries the success code, the number goes back to LoginView; any
 * other code or a transport failure goes to requestFailure.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    //获取手机验证码
    public void getVerifyCode(final String phoneNumber) {
        // Opened before the request; onFinish dismisses it on success and on failure alike.
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getVerifyCode(phoneNumber),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            // Returns the number the code was sent to, which the final parameter
                            // keeps for this callback.
                            mvpView.getVerifyCodeSuccess(phoneNumber);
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
