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
     * Loads orders for the user id passed in, not the one in the stored login account. No loading
     * indicator is shown, so onFinish is left empty.
     */
    public void haveBuyCourseList(String userId){
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).userOrderList(userId), new ApiCallback<HaveBuyCourseModel>() {
            @Override
            public void onSuccess(HaveBuyCourseModel haveBuyCourseModel) {
                // Only a success code delivers the result; every other code goes to
                // requestFailure.
                if (haveBuyCourseModel.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getHaveBuyCourseSuccess(haveBuyCourseModel.getResult());
                }else {
                    mvpView.requestFailure(haveBuyCourseModel.getCode(),haveBuyCourseModel.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code,msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
