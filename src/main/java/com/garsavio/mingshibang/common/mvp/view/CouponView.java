/*
 * Callback contract through which a coupon list request reports its successful result to the view.
 */
package com.garsavio.mingshibang.common.mvp.view;

import com.garsavio.mingshibang.common.mvp.model.CouponModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface CouponView extends BaseView {

    /**
     * 获取优惠券列表成功
     *
     * @param modelObject
     */
    void getCouponListSuccess(CouponModel.Object modelObject);

}
