/*
 * Places an order for a book item and hands the returned payment parameters to the view. The order
 * takes the item's instance and product ids and the logged-in user's id. It is serialised to JSON
 * and posted to the buyCourse endpoint. A loading indicator is shown for the length of the
 * request.
 */
package com.garsavio.mingshibang.brush.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.brush.mvp.view.BuyExaminationView;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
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

public class BuyExaminationPresenter extends BasePresenter<BuyExaminationView> {
    public BuyExaminationPresenter() {

    }

    //购买课程
    public void buyCourse(BookModelItem item) {
        mvpView.showLoading();
        OrderModelItem orderModelItem = new OrderModelItem();
        // Unlike the buyCourse methods that take separate ids, this one fills the instance field
        // rather than the packet field and sets no coupon.
        orderModelItem.setInstanceId(item.getInstanceId());
        orderModelItem.setPlatform("1");
        orderModelItem.setProductId(item.getProductId());
        orderModelItem.setUserAgent("android");
        orderModelItem.setUserId(LoginAccountInfo.getInstance().load().getId());
        String json = GsonUtils.toJson(orderModelItem);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).buyCourse(body), new ApiCallback<PayModel>() {
            @Override
            public void onSuccess(PayModel payModel) {
                if (payModel.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getPayParamsSuccess(payModel.getResult());
                } else {
                    // A non-success reply code and a transport failure both go to the general
                    // requestFailure; there is no purchase-specific failure method here.
                    mvpView.requestFailure(payModel.getCode(), payModel.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {
                // Closes the indicator opened by showLoading at the start of buyCourse.
                mvpView.dismissLoading();
            }
        });
    }
}
