// Stand-in for the QQ wallet pay SDK (com.tencent.mobileqq.openpay): billing, every order answers unpaid.
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public class PayResponse extends BaseResponse {
    public static final String API_NAME = "pay";

    public String serialNumber;
    public String transactionId;
    public String payTime;
    public String callbackUrl;
    public int totalFee;
    public String spData;
    public int payChannel;

    public boolean isPayByWeChat() {
        return payChannel == 1;
    }
}
