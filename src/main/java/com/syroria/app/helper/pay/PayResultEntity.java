package com.syroria.app.helper.pay;

/**
 * What a finished payment reports to the recharge screen: the order and its price.
 */
public class PayResultEntity {

    private String order_id;
    private String price;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
