/*
 * Drives the past-exam screen through its view. It loads one page of exams under a parent, loads
 * the packages that can be bought for a course, and places an order that returns payment
 * parameters. Each request is built from the ApiStores Retrofit service and registered with
 * addDisposable. Each callback compares the reply code with RESULT_SUCCESS before handing the
 * result to the view. Any other code, and any transport failure, goes to a failure method with the
 * code and message. The two purchase calls show a loading indicator first and hide it in onFinish.
 */
package com.garsavio.mingshibang.brush.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.brush.mvp.model.ExaminationModel;
import com.garsavio.mingshibang.brush.mvp.view.AllExaminationView;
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
 * Every method calls mvpView directly, so a view must already be attached when any of them runs.
 */
public class AllExaminationPresenter extends BasePresenter<AllExaminationView> {
    public AllExaminationPresenter() {

    }

    /**
     * 历年真题列表
     */
    public void getExaminationList(final String parentId, String page) {
        // No loading indicator is shown for this list, which is why onFinish is empty. parentId is
        // final so the callback can hand it back and the view knows which parent the list belongs
        // to.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).examinationList(parentId, page), new ApiCallback<ExaminationModel>() {

            @Override
            public void onSuccess(ExaminationModel model) {
                // A reply that arrives with a non-success code goes to the same requestFailure as
                // a network error, so the view sees one failure path for both.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getExaminationListSuccess(parentId, model.getResult());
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
     * 历年真题购买课程信息列表
     */
    public void buyExaminationPackageList(String courseId) {
        // The matching dismissLoading is in this request's onFinish, not in onSuccess or
        // onFailure.
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).buyExaminationPacketList(courseId), new ApiCallback<BuyPackageModel>() {

            @Override
            public void onSuccess(BuyPackageModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getBuyPackageListSuccess(model.getResult());
                } else {
                    // Package-list errors use their own view method instead of requestFailure, so
                    // the view can handle them apart from exam-list errors.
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
     * 购买历年真题课程
     */
    public void buyCourse(String instanceId, String productId, String couponId) {
        mvpView.showLoading();
        // The order is built by hand. The instanceId argument is stored as the packet id, and
        // userId comes from the account loaded at call time.
        OrderModelItem item = new OrderModelItem();
        item.setPacketId(instanceId);
        item.setPlatform("1");
        item.setProductId(productId);
        item.setCouponId(couponId);
        item.setUserAgent("android");
        item.setUserId(LoginAccountInfo.getInstance().load().getId());
        String json = GsonUtils.toJson(item);
        // The order travels as a JSON body with an explicit UTF-8 content type, not as form
        // fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).buyCourse(body), new ApiCallback<PayModel>() {
            @Override
            public void onSuccess(PayModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // On success the view gets the payment parameters from the result, and
                    // starting the payment is up to the view.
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
