/*
 * Defines the callbacks HomePresenter makes into the home screen, one for each request outcome.
 * Each success callback receives the result object already taken from its response model.
 */
package com.garsavio.mingshibang.home.mvp.view;

import com.garsavio.mingshibang.common.mvp.model.GetCouponModel;
import com.garsavio.mingshibang.common.mvp.model.GetStatusModel;
import com.garsavio.mingshibang.common.mvp.model.SystemVersionModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface HomeView extends BaseView {

    void checkAppUpdateSuccess(SystemVersionModel.Object systemVersionModel);

    void getStatusSuccess(GetStatusModel.Object status);

    void getUserInfoFailure();

    void mTUIKitLoginSuccess();

    void getShowSprintFailure();

    void getShowSprintSuccess();

    void getCouponSuccess(GetCouponModel.Object couponObject);

}
