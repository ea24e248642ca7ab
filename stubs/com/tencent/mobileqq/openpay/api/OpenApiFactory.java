// Stand-in for the QQ wallet pay SDK (com.tencent.mobileqq.openpay): billing, every order answers unpaid.
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;

import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class OpenApiFactory {
    /**
     * The returned api answers every intent with an unpaid PayResponse: QQ wallet is not there, so
     * no order is ever paid through it.
     */
    public static IOpenApi getInstance(Context context, String appId) {
        return new IOpenApi() {
            @Override
            public boolean handleIntent(Intent intent, IOpenApiListener listener) {
                if (intent == null || listener == null) {
                    return false;
                }
                PayResponse response = new PayResponse();
                response.apiName = PayResponse.API_NAME;
                response.retCode = -1;
                response.retMsg = "QQ wallet not available";
                listener.onOpenResponse(response);
                return true;
            }
        };
    }
}
