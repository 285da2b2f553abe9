/*
 * Drives the fifteen-day course screen. It loads one page of entries of a given type, loads the
 * purchasable packages for a packet, and places an order that returns payment parameters. Each
 * request uses the ApiStores Retrofit service and is registered with addDisposable. A reply counts
 * as success only when its code equals RESULT_SUCCESS; otherwise the code and message go to the
 * same failure method as a transport error. Package listing and ordering show a loading indicator
 * and hide it in onFinish.
 */
package com.garsavio.mingshibang.brush.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.brush.mvp.model.FifteenDaysModel;
import com.garsavio.mingshibang.brush.mvp.view.FifteenDaysView;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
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

/**
 * Holds no fields, so calls do not depend on each other and can be made in any order once a view
 * is attached.
 */
public class FifteenDaysPresenter extends BasePresenter<FifteenDaysView> {
    public FifteenDaysPresenter() {

    }

    /**
     * 十五天列表
     */
    public void getFifteenDaysList(int type, String page) {
        // type is sent as an int alongside page. No loading indicator is shown, so onFinish stays
        // empty.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).fifteenDaysList(type, page), new ApiCallback<FifteenDaysModel>() {

            @Override
            public void onSuccess(FifteenDaysModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // Only the result list is handed on; type and page are not returned, so the
                    // view must track which request this answers.
                    mvpView.getFifteenDaysListSuccess(model.getResult());
                } else {
                    // Both a bad reply code and a failed call end in the general requestFailure.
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
     * 十五天课程购买列表
     */
    public void buyFifteenDaysPackageList(String packetId) {
        // The matching dismissLoading is in onFinish.
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).buyFifteenDaysPacketList(packetId), new ApiCallback<BuyPackageModel>() {

            @Override
            public void onSuccess(BuyPackageModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getBuyPackageListSuccess(model.getResult());
                } else {
                    // Package-list errors use a dedicated view method, separate from list-loading
                    // errors.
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
     * 购买十五天课程
     */
    public void buyCourse(String instanceId, String productId, String couponId) {
        mvpView.showLoading();
        OrderModelItem item = new OrderModelItem();
        // The instanceId argument fills the packet id field, and the coupon id is passed through
        // as given.
        item.setPacketId(instanceId);
        item.setPlatform("1");
        item.setProductId(productId);
        item.setCouponId(couponId);
        item.setUserAgent("android");
        // The user id is read from the stored login each time an order is built.
        item.setUserId(LoginAccountInfo.getInstance().load().getId());
        String json = GsonUtils.toJson(item);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).buyCourse(body), new ApiCallback<PayModel>() {
            @Override
            public void onSuccess(PayModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // On success the payment parameters go to the view, which starts the payment.
                    mvpView.getPayParamsSuccess(model.getResult());
                } else {
                    mvpView.getPayParamsFailure(model.getCode(), model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport errors use the same payment failure method as non-success reply codes.
                mvpView.getPayParamsFailure(code, msg);
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }

}
