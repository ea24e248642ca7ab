/*
 * Hostname verifier that hands every check to the platform's default HttpsURLConnection verifier
 * and returns that answer unchanged.
 */
package com.im2.config.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustAllHostnameVerifier implements HostnameVerifier
{
    @Override
    public boolean verify(String s, SSLSession sslSession)
    {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
