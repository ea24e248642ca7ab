// Stand-in for the QQ wallet pay SDK (com.tencent.mobileqq.openpay): billing, every order answers unpaid.
package com.tencent.mobileqq.openpay.api;

import android.content.Intent;

public interface IOpenApi {
    boolean handleIntent(Intent intent, IOpenApiListener listener);
}
