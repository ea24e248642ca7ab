// Stand-in for the China Telecom one-key sign-in SDK (cn.com.chinatelecom.account.sdk), not served
// on Maven Central. Results are JSON strings as that SDK delivers them.
package cn.com.chinatelecom.account.sdk;

public interface ResultListener {
    void onResult(String result);
}
