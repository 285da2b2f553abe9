/*
 * Requests one page of the user's coupons for a package and passes the outcome to the attached
 * CouponView. A success code hands the result to getCouponListSuccess, while a non-success code
 * and a transport failure both go to requestFailure with a code and message.
 */
package com.garsavio.mingshibang.common.mvp.presenter;

import com.garsavio.mingshibang.common.mvp.model.CouponModel;
import com.garsavio.mingshibang.common.mvp.view.CouponView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class CouponPresenter extends BasePresenter<CouponView> {

    public CouponPresenter() {
    }

    //获取优惠券列表
    public void getCouponList(String packageId, String page) {
        // A new service proxy is created from the shared client on each call.
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiService.userCouponList(
                packageId,
                page
        ), new ApiCallback<CouponModel>() {
            @Override
            public void onSuccess(CouponModel model) {
                // A response can arrive without a transport error yet carry a failure code, so the
                // code is checked before the result is used.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getCouponListSuccess(model.getResult());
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
}
