/*
 * Lists sprint exam entries and runs two purchase calls for a NewForecastView.
 * buyExaminationPackageList fetches the packages for a packet, and buyCourse places an order and
 * returns payment parameters. The code does not link the two calls: buyCourse does not check that
 * a package list was fetched. Each call builds an ApiStores service, registers it with
 * addDisposable and treats a code other than RESULT_SUCCESS like a transport failure. The purchase
 * calls report errors through their own failure methods and wrap the request in showLoading and
 * dismissLoading; the sprint list reports through requestFailure and shows no indicator.
 */
package com.garsavio.mingshibang.listen.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.brush.mvp.model.ExaminationModel;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.view.NewForecastView;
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

public class NewForecastPresenter extends BasePresenter<NewForecastView> {
    public NewForecastPresenter() {
    }

    /**
     * parentId is passed back with the result so the view can match the response to its request.
     * page is sent to the server unchanged.
     */
    public void getSprintList(String parentId, String page) {
        ApiStores service = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(service.sprintList(parentId, page), new ApiCallback<ExaminationModel>() {
            @Override
            public void onSuccess(ExaminationModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getSprintListSuccess(parentId, model.getResult());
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
    public void buyExaminationPackageList(String packetId) {
        mvpView.showLoading();
        ApiStores service = MyAppClient.retrofit().create(ApiStores.class);
        // Errors here go to getBuyPackageListFailure. When the request arrives but the server
        // rejects it, the server's code and info are passed on.
        addDisposable(service.buyExaminationPacketList(packetId), new ApiCallback<BuyPackageModel>() {
            @Override
            public void onSuccess(BuyPackageModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getBuyPackageListSuccess(model.getResult());
                } else {
                    mvpView.getBuyPackageListFailure(model.getCode(), model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getBuyPackageListFailure(code, msg);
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
        // The loading indicator is shown before the order is built and is closed in onFinish.
        mvpView.showLoading();
        OrderModelItem orderModelItem = new OrderModelItem();
        orderModelItem.setPacketId(packetId);
        // Every order gets the fixed platform "1" and user agent "android". packetId, productId
        // and couponId are copied as passed, with no null or empty check.
        orderModelItem.setPlatform("1");
        orderModelItem.setProductId(productId);
        orderModelItem.setCouponId(couponId);
        orderModelItem.setUserAgent("android");
        // The user id is read from the stored login account when the order is built.
        orderModelItem.setUserId(LoginAccountInfo.getInstance().load().getId());
        //将订单对象封装成json格式的字符串
        String jsonStr = GsonUtils.toJson(orderModelItem);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        //发送网络请求
        ApiStores service = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(service.buyCourse(body), new ApiCallback<PayModel>() {
            @Override
            public void onSuccess(PayModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // On success the PayModel result goes to getPayParamsSuccess. Both a rejected
                    // code and a transport failure go to getPayParamsFailure.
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
                mvpView.dismissLoading();
            }
        });
    }
}
