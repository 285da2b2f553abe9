/*
 * Loads stage lists and runs two purchase calls for a NewLearningChildView. buyMissionPackageList
 * fetches the stage packages, and buyCourse places an order and returns payment parameters. Every
 * request uses a new ApiStores service and addDisposable. A reply whose code is not RESULT_SUCCESS
 * takes the same failure path as a transport error. Errors from the stage list and the package
 * list go to requestFailure, and order errors go to getPayParamsFailure. Only the two purchase
 * calls show and dismiss a loading indicator.
 */
package com.garsavio.mingshibang.listen.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.model.StageModel;
import com.garsavio.mingshibang.listen.mvp.view.NewLearningChildView;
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

public class NewLearningChildPresenter extends BasePresenter<NewLearningChildView> {
    public NewLearningChildPresenter() {
    }

    public void getStageParentList(String parentId) {
        ApiStores service = MyAppClient.retrofit().create(ApiStores.class);
        // The second argument is always the fixed string "1"; only parentId varies between calls.
        addDisposable(service.stageList(parentId, "1"), new ApiCallback<StageModel>() {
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

    /**
     * 第一步
     * 获取购买套餐列表
     */
    public void buyMissionPackageList() {
        mvpView.showLoading();
        ApiStores service = MyAppClient.retrofit().create(ApiStores.class);
        // Unlike the package request in NewForecastPresenter, this one takes no packet id and
        // reports errors through requestFailure instead of a separate failure method.
        addDisposable(service.stagePacketList(), new ApiCallback<BuyPackageModel>() {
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
     * 第二步
     * 下单并获取支付参数
     */
    public void buyCourse(String packetId, String productId, String couponId) {
        mvpView.showLoading();
        OrderModelItem orderModelItem = new OrderModelItem();
        orderModelItem.setPacketId(packetId);
        // Uses the same fixed platform "1" and user agent "android" as the order in
        // NewForecastPresenter. The ids are copied without any check, and the user id comes from
        // the stored login account.
        orderModelItem.setPlatform("1");
        orderModelItem.setProductId(productId);
        orderModelItem.setCouponId(couponId);
        orderModelItem.setUserAgent("android");
        orderModelItem.setUserId(LoginAccountInfo.getInstance().load().getId());
        //将订单对象封装成json格式的字符串
        String jsonStr = GsonUtils.toJson(orderModelItem);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        //发送网络请求
        ApiStores service = MyAppClient.retrofit().create(ApiStores.class);
        // The JSON-encoded order goes to the same buyCourse endpoint that NewForecastPresenter
        // uses. On success the PayModel result goes to getPayParamsSuccess.
        addDisposable(service.buyCourse(body), new ApiCallback<PayModel>() {
            @Override
            public void onSuccess(PayModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getPayParamsSuccess(model.getResult());
                } else {
                    mvpView.getPayParamsFailure(model.getCode(), model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getPayParamsFailure(code, msg);
            }

            @Override
            public void onFinish() {
                // Closes the indicator shown before the order was built.
                mvpView.dismissLoading();
            }
        });
    }
}
