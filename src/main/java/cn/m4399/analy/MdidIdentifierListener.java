/*
 * Bridges the third-party identifier SDK to a simple three-string callback. initSdk loads the
 * library, registers this object as its listener, and turns the known init error codes into
 * ExtModuleException. The SDK then calls OnSupport, which passes the supplier's OAID, VAID and
 * AAID to the callback given at construction.
 */
package cn.m4399.analy;

import android.content.Context;

import cn.m4399.analy.model.exception.ExtModuleException;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

class MdidIdentifierListener implements IIdentifierListener {

    private IdsCallback callback;

    public MdidIdentifierListener(IdsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        if (_supplier == null) {
            return;
        }
        if (callback != null) {
            callback.onIds(_supplier.getOAID(), _supplier.getVAID(), _supplier.getAAID());
        }
    }

    public void initSdk(Context context) throws Exception {
        JLibrary.InitEntry(context);
        // Only these five return codes throw, each with the message shown. Any other code returns
        // normally, and the ids may arrive later through OnSupport.
        int errorCode = MdidSdkHelper.InitSdk(context, true, this);
        String canonicalName = MdidIdentifierListener.class.getCanonicalName();
        if(errorCode == 1008612) {
            throw new ExtModuleException(canonicalName, "device unsupported");
        } else if(errorCode == 1008613) {
            throw new ExtModuleException(canonicalName,"error load config");
        } else if(errorCode == 1008611) {
            throw new ExtModuleException(canonicalName, "error manufacturer unsupported");
        } else if(errorCode == 1008614) {
            throw new ExtModuleException(canonicalName, "error result delay");
        } else if(errorCode == 1008615) {
            throw new ExtModuleException(canonicalName, "error reflect");
        }
    }

    public interface IdsCallback {
        void onIds(String oaid, String vaid, String aaid);
    }
}
