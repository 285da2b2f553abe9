/*
 * Fetches a purchased product's details for the current user, identified by instance id and
 * product id, and hands the whole reply to the view on a success code.
 */
package com.garsavio.mingshibang.mine.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.mine.mvp.model.ProduceInfoModel;
import com.garsavio.mingshibang.mine.mvp.view.BuyCourseSuccessView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class BuyCourseSuccessPresenter extends BasePresenter<BuyCourseSuccessView> {

    public void getProduceInfo(String instanceId, String productId){
        // The logged-in user's id is sent alongside the two ids passed in.
        String id = LoginAccountInfo.getInstance().load().getId();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getProduceInfo(id, instanceId, productId), new ApiCallback<ProduceInfoModel>() {
            @Override
            public void onSuccess(ProduceInfoModel produceInfoModel) {
                if (produceInfoModel.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    // Unlike the other presenters here, this one passes on the full model rather
                    // than only its result.
                    mvpView.getProduceInfoSuccess(produceInfoModel);
                }else {
                    mvpView.requestFailure(produceInfoModel.getCode(),produceInfoModel.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code,msg);
            }

            // Nothing to close here, since getProduceInfo never shows a loading indicator.
            @Override
            public void onFinish() {

            }
        });
    }
}
