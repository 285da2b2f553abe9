/*
 * Loads a course's chapter list and its purchasable packages, and turns a chosen package into
 * payment parameters. Every call builds ApiStores from MyAppClient's Retrofit instance and
 * registers the request via addDisposable. A response whose code is RESULT_SUCCESS is forwarded to
 * a view success method; other codes and transport failures go to a matching failure method. The
 * two purchase-related calls show a loading indicator and hide it in onFinish.
 */
package com.garsavio.mingshibang.listen.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.model.ChapterModel;
import com.garsavio.mingshibang.listen.mvp.view.ChapterView;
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

public class ChapterPresenter extends BasePresenter<ChapterView> {

    /**
     * Runs without a loading indicator; both failure paths go to the generic requestFailure.
     */
    public void getChapterList(String courseId, String page) {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.userChapterList(courseId,page), new ApiCallback<ChapterModel>() {
            @Override
            public void onSuccess(ChapterModel model) {
                // The whole result object is handed to the view, which unpacks it.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                  mvpView.getChapterListSuccess(model.getResult());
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
    public void getBuyPackageList(String stageId) {
        // The loading indicator is shown before the request and hidden in onFinish, which is
        // called after both success and failure.
        mvpView.showLoading();
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.buyPacketList(stageId), new ApiCallback<BuyPackageModel>() {
            @Override
            public void onSuccess(BuyPackageModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getBuyPackageListSuccess(model.getResult());
                } else {
                    // Package-list failures use their own view method rather than requestFailure.
                    mvpView.getBuyPackageListFailure(model.getCode(),model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getBuyPackageListFailure(code,msg);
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
        // The order body combines the chosen packet, product and coupon with fixed platform and
        // userAgent values and the logged-in account's id.
        mvpView.showLoading();
        OrderModelItem orderModelItem = new OrderModelItem();
        orderModelItem.setPacketId(packetId);
        // The platform code "1" and the userAgent "android" are constants sent with every order
        // from this method.
        orderModelItem.setPlatform("1");
        orderModelItem.setProductId(productId);
        orderModelItem.setCouponId(couponId);
        orderModelItem.setUserAgent("android");
        orderModelItem.setUserId(LoginAccountInfo.getInstance().load().getId());
        // The order object is serialized to a JSON string and sent as the request body.
        String request = GsonUtils.toJson(orderModelItem);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(mediaType, request);
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.buyCourse(requestBody), new ApiCallback<PayModel>() {
            @Override
            public void onSuccess(PayModel model) {
                // On success the view gets the payment parameters; on any other code, both the
                // code and the server's info text go to getPayParamsFailure.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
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
                // The loading indicator is hidden here whether the order succeeded or failed.
                mvpView.dismissLoading();
            }
        });
    }



}
