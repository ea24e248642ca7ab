package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * One page of the user's coin purchases.
 */
@Data
public class BuyListEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private boolean hasNext;
        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String orderid;
            private String img;
            private String num;
            private String firstNum;
            private String price;
            private String status;
            private String statusColor;
            private String payChannel;
            private String time;
        }
    }
}
