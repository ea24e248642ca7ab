// Stand-in for the China Unicom one-key sign-in SDK callback (referenced as common.*), not served.
package common;

public interface WoResultListener {
    void onResult(String result);
}
