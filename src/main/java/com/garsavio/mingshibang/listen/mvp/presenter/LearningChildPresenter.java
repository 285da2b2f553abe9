/*
 * Loads a stage's item list and the stage packages, and turns a chosen package into payment
 * parameters. Each request builds ApiStores from MyAppClient's Retrofit instance, is registered
 * with addDisposable, and sends RESULT_SUCCESS results to a view success method and everything
 * else to a failure method. The package and order calls show a loading indicator that onFinish
 * always hides.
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

public class LearningChildPresenter extends BasePresenter<LearningChildView> {

    /**
     * 拉取阶段课程列表
     * */
    public void getStageParentList(String stageId) {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // The second argument is the fixed string "1"; stageId is the only value that varies.
        addDisposable(apiStores.stageList(stageId,"1"), new ApiCallback<StageModel>() {
            @Override
            public void onSuccess(StageModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                  mvpView.getStageParentListSuccess(model.getResult());
                } else {
                  mvpView.requestFailure(model.getCode(),model.getInfo());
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


    /**
     * 购买包列表
     * */
    public void buyMissionPackageList() {
        // The indicator shown here is hidden in onFinish, which runs after success or failure.
        mvpView.showLoading();
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.stagePacketList(), new ApiCallback<BuyPackageModel>() {
            @Override
            public void onSuccess(BuyPackageModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getBuyPackageListSuccess(model.getResult());
                } else {
                    // Unlike ChapterPresenter's package list, failures here go to the generic
                    // requestFailure.
                    mvpView.requestFailure(model.getCode(),model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code,msg);
            }
            @Override
            public void onFinish() {
               mvpView.dismissLoading();
            }
        });
    }

    /**
     * 购买包参数
     * */
    public void buyCourse(String packetId, String productId,String couponId) {
        // Builds the same order body as ChapterPresenter.buyCourse: the chosen packet, product and
        // coupon, the fixed platform "1" and userAgent "android", and the logged-in account's id,
        // serialized to JSON.
        mvpView.showLoading();
        OrderModelItem orderModelItem = new OrderModelItem();
        orderModelItem.setPacketId(packetId);
        orderModelItem.setPlatform("1");
        orderModelItem.setProductId(productId);
        orderModelItem.setCouponId(couponId);
        orderModelItem.setUserAgent("android");
        orderModelItem.setUserId(LoginAccountInfo.getInstance().load().getId());
        String request = GsonUtils.toJson(orderModelItem);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(mediaType, request);
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.buyCourse(requestBody), new ApiCallback<PayModel>() {
            @Override
            public void onSuccess(PayModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // On success the view gets the payment parameters; any other code, or a
                    // transport failure, goes to getPayParamsFailure with its code and message.
                    mvpView.getPayParamsSuccess(model.getResult());
                } else {
                    mvpView.getPayParamsFailure(model.getCode(),model.getInfo());
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                mvpView.getPayParamsFailure(code,msg);
            }
            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }


}
