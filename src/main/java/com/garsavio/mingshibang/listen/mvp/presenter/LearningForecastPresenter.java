/*
 * Feeds a LearningView with stage lists from stageReciteList and package lists from
 * stagePacketList, and places purchase orders through buyCourse. Every request goes through a new
 * ApiStores proxy registered with addDisposable. In each callback, a RESULT_SUCCESS code selects
 * the view's success method and any other code selects a failure method. Both buying calls wrap
 * their request in showLoading and a dismissLoading in onFinish. The stage call runs without an
 * indicator.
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

public class LearningForecastPresenter extends BasePresenter<LearningView> {

            /**
             * Fetches the stages below parentId from the recite endpoint. Server errors and
             * network errors are both reported through requestFailure with their code and message.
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
        // The dismissLoading in this request's onFinish undoes this showLoading, so both must stay
        // in step.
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
     * Fills an OrderModelItem with the package, product and coupon ids, platform "1", user agent
     * "android" and the logged-in user's id, then posts it as a JSON body. A success reply
     * delivers payment parameters to getPayParamsSuccess.
     */
    public void buyCourse(String packageId, String productId, String couponId) {
        mvpView.showLoading();
        OrderModelItem item = new OrderModelItem();
        item.setPacketId(packageId);
        item.setPlatform("1");
        item.setProductId(productId);
        item.setCouponId(couponId);
        item.setUserAgent("android");
        // This needs a stored account, since the value of load() is used directly.
        item.setUserId(LoginAccountInfo.getInstance().load().getId());
        String paramStr = GsonUtils.toJson(item);
        // The body carries the Gson output with a JSON content type that names UTF-8.
        RequestBody requestBodyJson = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), paramStr);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).buyCourse(requestBodyJson),
                new ApiCallback<PayModel>() {
                    @Override
                    public void onSuccess(PayModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getPayParamsSuccess(model.getResult());
                        } else {
                            // Both failure paths of the purchase use getPayParamsFailure rather
                            // than requestFailure, so payment errors reach the view separately
                            // from ordinary request errors.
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
