/*
 * Mutable bean for one coupon with ids, names, a description, a double amount, a long date value,
 * a product id and two flags; its two constructors differ only in whether hint is set.
 */
package com.garsavio.mingshibang.common.mvp.model;

/**
 * One coupon. hint marks the hint row that the buy screen appends after the coupons.
 */
public class CouponModelItem {

    private int id;
    private String name;
    private String typeName;
    private String productName;
    private String description;
    /**
     * Stored as a double, so sums of amounts can carry binary rounding error, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double minus;
    private long asOfDate;
    private int productId;
    private boolean selected;
    private boolean hint;

    /**
     * Leaves every field at its default: ids 0, strings null, minus 0.0, asOfDate 0 and both flags
     * false.
     */
    public CouponModelItem() {
    }

    /**
     * Sets only hint; all other fields keep their defaults, so a row made with true has no id,
     * name or amount.
     */
    public CouponModelItem(boolean hint) {
        this.hint = hint;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getMinus() {
        return minus;
    }

    public void setMinus(double minus) {
        this.minus = minus;
    }

    public long getAsOfDate() {
        return asOfDate;
    }

    public void setAsOfDate(long asOfDate) {
        this.asOfDate = asOfDate;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHint() {
        return hint;
    }

    public void setHint(boolean hint) {
        this.hint = hint;
    }
}
