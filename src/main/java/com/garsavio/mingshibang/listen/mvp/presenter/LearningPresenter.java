/*
 * Supplies a LearningView with stage lists from stageList, the packages on sale from
 * stagePacketList, and purchase orders through buyCourse. Each request creates an ApiStores proxy
 * from the shared client and registers it with addDisposable. Its callback splits replies on
 * RESULT_SUCCESS into a success or failure method on the view. The package and purchase requests
 * show a loading indicator that their onFinish dismisses. The stage request has none.
 */
package com.garsavio.mingshibang.listen.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.model.StageModel;
import com.garsavio.mingshibang.listen.mvp.view.LearningView;
import com.garsavio.mingshibang.mine.mvp.model.OrderModelItem;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.GsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LearningPresenter extends BasePresenter<LearningView> {

            /**
             * Requests the stages under parentId and always passes "1" as the second argument of
             * stageList. Error codes from the server and transport failures both end in
             * requestFailure.
             */
            public void getStageParentList(String parentId) {

                addDisposable(MyAppClient.retrofit().create(ApiStores.class).stageList(parentId,"1"), new ApiCallback<StageModel>() {
                    @Override
                    public void onSuccess(StageModel model) {

                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getStageParentListSuccess(model.getResult());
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

                    }
                });
            }

    public void buyMissionPackageList() {
        // The onFinish of this request calls dismissLoading to match this showLoading.
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).stagePacketList(),
                new ApiCallback<BuyPackageModel>() {
                    @Override
                    public void onSuccess(BuyPackageModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getBuyPackageListSuccess(model.getResult());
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

    /**
     * Serialises an OrderModelItem with the given ids, platform "1", user agent "android" and the
     * current user's id into a JSON body and posts it. A RESULT_SUCCESS reply hands the payment
     * parameters to getPayParamsSuccess.
     */
    public void buyCourse(String packageId, String productId, String couponId) {
        mvpView.showLoading();
        OrderModelItem item = new OrderModelItem();
        item.setPacketId(packageId);
        item.setPlatform("1");
        item.setProductId(productId);
        item.setCouponId(couponId);
        item.setUserAgent("android");
        // The account returned by load() is used without a check, so a logged-in user is required.
        item.setUserId(LoginAccountInfo.getInstance().load().getId());
        String paramStr = GsonUtils.toJson(item);
        // The Gson string is wrapped as a request body whose media type declares JSON in UTF-8.
        RequestBody requestBodyJson = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), paramStr);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).buyCourse(requestBodyJson),
                new ApiCallback<PayModel>() {
                    @Override
                    public void onSuccess(PayModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getPayParamsSuccess(model.getResult());
                        } else {
                            // Purchase failures, whether from the server code or the transport, go
                            // to getPayParamsFailure, which keeps them apart from requestFailure.
                            mvpView.getPayParamsFailure(model.getCode(), model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.getPayParamsFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }

}
