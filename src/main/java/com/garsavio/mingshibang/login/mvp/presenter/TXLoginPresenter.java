/*
 * Sends a token and a carrier string through the getNvsLogin request, turns the VerifySMSCodeModel
 * reply into view callbacks, and keeps the returned user info in LoginAccountInfo when the reply
 * succeeds.
 */
package com.garsavio.mingshibang.login.mvp.presenter;

import com.garsavio.mingshibang.account.mvp.model.VerifySMSCodeModel;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.login.mvp.view.TXLoginView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Presenter for the carrier one-click login: shows loading, exchanges the carrier token and carrier
 * name for the account, and reports the outcome to the view.
 */
public class TXLoginPresenter extends BasePresenter<TXLoginView> {
    public void TXLogin(String token, String carrier) {
        // Loading is shown before the request is added as a disposable, and onFinish is the place
        // that hides it again.
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                        .getNvsLogin(token, carrier), new ApiCallback<VerifySMSCodeModel>() {
                    @Override
                    public void onSuccess(VerifySMSCodeModel model) {
                        // A reply whose code is not RESULT_SUCCESS goes through requestFailure
                        // like a transport failure, with the server code and info text, so the
                        // view handles both kinds of failure in one method.
                        if (model.getCode() == VerifySMSCodeModel.RESULT_SUCCESS) {
                            // The view is told before save is called, so code run inside
                            // TXLoginSuccess that loads LoginAccountInfo still reads the earlier
                            // saved state.
                            mvpView.TXLoginSuccess(model.getResult().getInfo());
                            LoginAccountInfo.getInstance().save(model.getResult().getInfo());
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
                }
        );
    }
}
