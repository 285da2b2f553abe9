/*
 * Creates a course order for the logged-in user and returns the payment parameters the server
 * issues for it. buyCourse copies the instance and product ids from the chosen book item into an
 * order, adds fixed platform and client fields, serialises it to JSON and posts it. A success code
 * passes the result to getPayParamsSuccess, and anything else goes to requestFailure.
 */
package com.garsavio.mingshibang.mine.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.mine.mvp.model.OrderModelItem;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.garsavio.mingshibang.mine.mvp.view.BuyCourseView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.GsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BuyCoursePresenter extends BasePresenter<BuyCourseView> {

    public void buyCourse(BookModelItem bookModelItem){
        mvpView.showLoading();
        OrderModelItem orderModelItem = new OrderModelItem();
        orderModelItem.setInstanceId(bookModelItem.getInstanceId());
        // Platform and user agent are the same constant values for every order sent from this
        // client.
        orderModelItem.setPlatform("1");
        orderModelItem.setProductId(bookModelItem.getProductId());
        orderModelItem.setUserAgent("android");
        // The user id is read from the stored login account, which must already be loaded.
        orderModelItem.setUserId(LoginAccountInfo.getInstance().load().getId());
        String s = GsonUtils.toJson(orderModelItem);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).buyCourse(requestBody), new ApiCallback<PayModel>() {
            @Override
            public void onSuccess(PayModel payModel) {
                if (payModel.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getPayParamsSuccess(payModel.getResult());
                }else {
                    mvpView.requestFailure(payModel.getCode(),payModel.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code,msg);
            }

            @Override
            public void onFinish() {
                // Closes the indicator opened at the start of buyCourse, whether the order
                // succeeded or failed.
                mvpView.dismissLoading();
            }
        });
    }
}
