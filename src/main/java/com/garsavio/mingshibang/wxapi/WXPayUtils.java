/*
 * Collects the seven WeChat Pay parameters in WXPayBuilder, and build() wraps them in a
 * WXPayUtils. toWXPayNotSign then copies them field by field into a PayReq, which the SDK sends.
 * Each setter returns the builder, so calls can be chained, and any field that is never set is
 * copied as null. The appId passed to toWXPayNotSign is used only to register with the SDK. The
 * request itself carries the builder's appId.
 */
package com.garsavio.mingshibang.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands an order's pay parameters to WeChat Pay. The server has signed them already, so they are
 * sent as they are; WeChat answers through WXPayEntryActivity.
 */
public class WXPayUtils {

    /**
     * The builder itself is held rather than a copy, so setters called after build() change what a
     * later toWXPayNotSign sends.
     */
    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /**
     * Sends the pay request to WeChat. Without WeChat on the device nothing is sent and the order
     * stays unpaid.
     */
    public void toWXPayNotSign(Context context, String appId) {
        // No app id is given at creation, and registerApp on the next line supplies it before the
        // request goes out.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = builder.appId;
        request.partnerId = builder.partnerId;
        request.prepayId = builder.prepayId;
        request.packageValue = builder.packageValue;
        request.nonceStr = builder.nonceStr;
        request.timeStamp = builder.timeStamp;
        request.sign = builder.sign;
        api.sendReq(request);
    }

    /**
     * Each setter stores its value unchecked and returns this.
     */
    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }
    }
}
