/*
 * Holds a payment response as plain mutable objects: a code and message, then a data block that
 * groups the parameters for each payment channel together with an order id. Lombok generates the
 * getters, setters, equality and string forms, and no logic or validation lives here.
 */
package com.syroria.app.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 支付接口
 */
@Data
public class PayEntity {

    @Getter
    private int code;
    @Getter
    private String message;
    @Getter
    private DataBean data;
    @Setter
    @Getter
    @ToString
    @EqualsAndHashCode
    public static class DataBean {
        @Getter
        private WXPayBean wxpay;
        /**
         * alipay is a single string, while wxpay and qpay are structured objects, so callers read
         * each channel differently.
         */
        @Getter
        private String alipay;
        @Getter
        private QPAYBean qpay;
        @Getter
        private String orderid;

        @Setter
        @Getter
        @ToString
        @EqualsAndHashCode
        public static class WXPayBean {
            @Getter
            private String appid;
            @Getter
            private String partnerid;
            @Getter
            private String prepayid;
            @Getter
            private String package_;
            @Getter
            private String noncestr;
            /**
             * Every field in this type is a String, so callers convert timestamp themselves if
             * they need a number.
             */
            @Getter
            private String timestamp;
            @Getter
            private String sign;
        }

        @Setter
        @Getter
        @ToString
        @EqualsAndHashCode
        public static class QPAYBean {
            @Getter
            private String appId;
            @Getter
            private String bargainorId;
            @Getter
            private String nonce;
            @Getter
            private String pubAcc;
            @Getter
            private String tokenId;
            @Getter
            private String sig;
            @Getter
            private String sigType;
            /**
             * timeStamp is cased differently from the timestamp field in WXPayBean, and the two
             * types share no base type, so each is read separately.
             */
            @Getter
            private String timeStamp;
        }
    }
}
