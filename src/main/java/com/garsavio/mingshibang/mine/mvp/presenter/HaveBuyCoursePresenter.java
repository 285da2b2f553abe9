/*
 * Requests one page of the user's paid course orders. It forwards the reply's result to the view,
 * or the error code and message to requestFailure.
 */
package com.garsavio.mingshibang.mine.mvp.presenter;

import com.garsavio.mingshibang.mine.mvp.model.HaveBuyCourseModel;
import com.garsavio.mingshibang.mine.mvp.view.HaveBuyCourseView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class HaveBuyCoursePresenter extends BasePresenter<HaveBuyCourseView> {

    /**
     * Loads one page of the user's paid orders; page is the server's next-page value. No loading
     * indicator is shown, so onFinish is left empty.
     */
    public void haveBuyCourseList(String page){
        // Only the page value is sent; no user id is added here, unlike the purchase and
        // product-info requests.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).userOrderList(page), new ApiCallback<HaveBuyCourseModel>() {
            @Override
            public void onSuccess(HaveBuyCourseModel haveBuyCourseModel) {
                if (haveBuyCourseModel.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    // Only the result object reaches the view; the code and info fields stop here.
                    mvpView.getHaveBuyCourseSuccess(haveBuyCourseModel.getResult());
                }else {
                    mvpView.requestFailure(haveBuyCourseModel.getCode(),haveBuyCourseModel.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport failures and non-success codes both arrive at requestFailure, so the
                // view cannot tell them apart by which method is called.
                mvpView.requestFailure(code,msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
