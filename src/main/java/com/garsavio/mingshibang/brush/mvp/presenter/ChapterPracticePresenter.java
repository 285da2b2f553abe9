/*
 * Drives the chapter-practice screen. It loads one page of chapters under a parent, loads the
 * purchasable packages for a packet, and places an order that returns payment parameters. Every
 * request goes through the ApiStores Retrofit service and is registered with addDisposable. A
 * reply is passed on only when its code equals RESULT_SUCCESS; otherwise it goes to the same
 * failure method that handles transport errors. The two purchase calls bracket their request with
 * showLoading and dismissLoading.
 */
package com.garsavio.mingshibang.brush.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.brush.mvp.view.ChapterPracticeView;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.model.ChapterModel;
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
 * Keeps no state of its own; each method builds its request from its arguments and the stored
 * login.
 */
public class ChapterPracticePresenter extends BasePresenter<ChapterPracticeView> {
    public ChapterPracticePresenter() {

    }

    /**
     * 章节练习列表
     */
    public void getChapterList(final String parentId, String page) {
        // No loading indicator for this list. parentId is final so the callback can pass it back
        // and the view can match the result to its parent.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).chapterPracticeList(parentId, page), new ApiCallback<ChapterModel>() {

            @Override
            public void onSuccess(ChapterModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getChapterPracticeListSuccess(parentId, model.getResult());
                } else {
                    // Chapter-list errors, whether a bad reply code or a failed call, end in the
                    // general requestFailure.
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
     * 章节练习购买列表
     */
    public void buyChapterPackageList(String packetId) {
        // Paired with dismissLoading in onFinish, so the indicator is closed after this request
        // whatever the outcome.
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).buyChapterPracticePacketList(packetId), new ApiCallback<BuyPackageModel>() {

            @Override
            public void onSuccess(BuyPackageModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getBuyPackageListSuccess(model.getResult());
                } else {
                    // Package-list errors have their own view method, kept apart from the
                    // chapter-list requestFailure.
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
     * 购买章节练习课程
     */
    public void buyCourse(String instanceId, String productId, String couponId) {
        mvpView.showLoading();
        OrderModelItem item = new OrderModelItem();
        // The instanceId argument is written to the packet id field. The user id is read from the
        // stored login when the order is built, not when the presenter is created.
        item.setPacketId(instanceId);
        item.setPlatform("1");
        item.setProductId(productId);
        item.setCouponId(couponId);
        item.setUserAgent("android");
        item.setUserId(LoginAccountInfo.getInstance().load().getId());
        String json = GsonUtils.toJson(item);
        // The order is posted as a UTF-8 JSON body to the same buyCourse endpoint the other
        // practice screens use.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).buyCourse(body), new ApiCallback<PayModel>() {
            @Override
            public void onSuccess(PayModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getPayParamsSuccess(model.getResult());
                } else {
                    // Payment errors go to getPayParamsFailure, so the view can handle a failed
                    // order apart from other errors.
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
