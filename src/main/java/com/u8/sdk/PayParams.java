/*
 * Mutable holder of one purchase request. It is filled through the setters and handed to
 * GuoPanSDK.pay, as the pay test does. Nothing here checks the values, so unset text stays null
 * and unset numbers stay 0.
 */
package com.u8.sdk;

public class PayParams {

    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Kept at full double precision here; the pay test expects 6.456 to reach the payment as 6.46,
     * so any rounding happens after this object.
     */
    private double price;
    /**
     * Item count; the pay test expects 2 to arrive unchanged as the payment's count.
     */
    private int buyNum;
    private String orderID;
    private String extension;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
