/*
 * Every field is a plain string with no checks, so any required field is the sender's to fill
 * before the order goes out through the Gson converter of the app's Retrofit client.
 */
package com.garsavio.mingshibang.mine.mvp.model;

/**
 * Request body of an order.
 */
public class OrderModelItem {

    private String packetId;
    private String instanceId;
    private String platform;
    private String productId;
    /**
     * May stay null when no coupon applies; Gson by default leaves null fields out of the JSON it
     * writes.
     */
    private String couponId;
    private String userAgent;
    /**
     * The body carries its own userId, apart from the userId header that MyAppClient adds to every
     * request while someone is signed in.
     */
    private String userId;

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
