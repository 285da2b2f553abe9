/*
 * Event-bus message that carries the coupon chosen during a purchase, passing its code and
 * CouponModelItem straight to EventMessage.
 */
package com.garsavio.mingshibang.event;

import com.garsavio.mingshibang.common.mvp.model.CouponModelItem;
import com.youcheng.publiclibrary.eventbus.EventMessage;

public class BuySelectedCouponEvent extends EventMessage {
    
    /**
     * 购买时选中的优惠券
     *
     * @param code
     * @param data
     */
    public BuySelectedCouponEvent(int code, CouponModelItem data) {
        super(code, data);
    }

}
