/*
 * Holds a nested response: a top-level code and message, a DataBean with an order id, and a
 * payBean of string parameters. Lombok @Data generates accessors, equals and hashCode at each
 * level, and skips toString because each class writes its own.
 */
package com.syroria.app.entity;

import lombok.Data;

@Data
public class Pay4399Entity {


    private int code;
    private String message;
    private DataBean data;

    @Override
    public String toString() {
        // Going through the getters makes data print via DataBean.toString, and a null data prints
        // as "null".
        return "Pay4399Entity(code=" + this.getCode() + ", message=" + this.getMessage() + ", data=" + this.getData() + ")";
    }

        @Data
        public static class DataBean {
            @Override
            public String toString() {
                return "Pay4399Entity.DataBean(orderid=" + this.getOrderid() + ", param=" + this.getParam() + ")";
            }

            private String orderid;
            /**
             * Callers reading payBean fields must null-check data and param before chaining the
             * getters.
             */
            private payBean param;
                @Data

                public static class payBean {
                    @Override
                    public String toString() {
                        // Token and both signatures appear here too, so logging this entity prints
                        // them.
                        return "Pay4399Entity.DataBean.payBean(sign=" + this.getSign() + ", uri=" + this.getUri() + ", pay_type=" + this.getPay_type() + ", pay_money=" + this.getPay_money() + ", game_union=" + this.getGame_union() + ", uid=" + this.getUid() + ", uname=" + this.getUname() + ", token=" + this.getToken() + ", mark=" + this.getMark() + ", sdk_sign=" + this.getSdk_sign() + ", url=" + this.getUrl() + ", subject=" + this.getSubject() + ", body=" + this.getBody() + ")";
                    }

                    private String sign;
                    private String uri;
                    private String pay_type;
                    /**
                     * The amount is kept as text, so any arithmetic on it needs parsing first.
                     */
                    private String pay_money;
                    private String game_union;
                    private String uid;
                    private String uname;
                    private String token;
                    private String mark;
                    private String sdk_sign;
                    private String url;
                    private String subject;
                    private String body;
                }
        }


}
