// Stand-in for the QQ wallet pay SDK (com.tencent.mobileqq.openpay): billing, every order answers unpaid.
package com.tencent.mobileqq.openpay.data.base;

public abstract class BaseResponse {
    public int retCode = -1;
    public String retMsg;
    public String apiName;

    /** Paid only when retCode is 0, which only a test's own call sets. */
    public boolean isSuccess() {
        return retCode == 0;
    }
}
