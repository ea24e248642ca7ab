/*
 * Holds reflection handles for CellIdentityGsm's constructor and its mMcc, mMnc, mLac and mCid int
 * fields; TargetApi(17) marks the API level this class is written for.
 */
package app.gamedetail;

import android.annotation.TargetApi;
import android.telephony.CellIdentityGsm;

import mirror.RefClass;
import mirror.RefConstructor;
import mirror.RefInt;

@TargetApi(17)
public class CellIdentityGsmRef
{
    public static Class<?> TYPE = RefClass.load(CellIdentityGsmRef.class, CellIdentityGsm.class);
    public static RefConstructor<CellIdentityGsm> ctor;
    public static RefInt mMnc;
    public static RefInt mMcc;
    public static RefInt mCid;
    public static RefInt mLac;
}
