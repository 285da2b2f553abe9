/*
 * One bought-course row, holding display strings exactly as received, with no logic of its own.
 */
package com.garsavio.mingshibang.mine.mvp.model;

public class HaveBuyCourseModelItem {

    private String packetName;
    private String bookName;
    /**
     * totalPrice, minus and finalPrice are separate strings, and nothing here checks that
     * finalPrice equals totalPrice less minus, so the shown figures are whatever the server sent.
     */
    private String totalPrice;
    private String minus;
    private String finalPrice;

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getMinus() {
        return minus;
    }

    public void setMinus(String minus) {
        this.minus = minus;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }
}
