/*
 * Serves a child screen with three requests: stage lists from stageReciteList, purchasable
 * packages from stagePacketList, and a purchase order through buyCourse. Each request builds an
 * ApiStores proxy from MyAppClient.retrofit() and passes it to addDisposable with an ApiCallback.
 * The callback sends results whose code is RESULT_SUCCESS to a success method on
 * LearningChildView, and everything else to a failure method. The two buying methods call
 * showLoading first and dismissLoading in onFinish. The stage request shows no indicator.
 */
package com.garsavio.mingshibang.listen.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.model.StageModel;
import com.garsavio.mingshibang.listen.mvp.view.LearningChildView;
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

public class LearningForecastChildPresenter extends BasePresenter<LearningChildView> {

            /**
             * Asks for the stages under parentId. A server error code and a network failure both
             * end in requestFailure, so the view cannot tell them apart by callback alone.
             */
            public void getStageParentList(String parentId) {

                addDisposable(MyAppClient.retrofit().create(ApiStores.class).stageReciteList(parentId), new ApiCallback<StageModel>() {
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
        // This indicator is paired with the dismissLoading in onFinish below, so a change to the
        // callback must keep that call.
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
     * Builds an OrderModelItem from the three ids, fixes platform to "1" and the user agent to
     * "android", serialises it with Gson and posts it as the request body. The payment parameters
     * in the reply go to getPayParamsSuccess.
     */
    public void buyCourse(String packageId, String productId, String couponId) {
        mvpView.showLoading();
        OrderModelItem item = new OrderModelItem();
        item.setPacketId(packageId);
        item.setPlatform("1");
        item.setProductId(productId);
        item.setCouponId(couponId);
        item.setUserAgent("android");
        // A stored login is a precondition, because the value of load() is dereferenced without a
        // null check.
        item.setUserId(LoginAccountInfo.getInstance().load().getId());
        String paramStr = GsonUtils.toJson(item);
        // The Gson string is sent with an explicit JSON media type and UTF-8 charset.
        RequestBody requestBodyJson = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), paramStr);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).buyCourse(requestBodyJson),
                new ApiCallback<PayModel>() {
                    @Override
                    public void onSuccess(PayModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getPayParamsSuccess(model.getResult());
                        } else {
                            // Purchase errors of both kinds use getPayParamsFailure, not
                            // requestFailure, so the view can handle a failed payment apart from
                            // other request errors.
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
