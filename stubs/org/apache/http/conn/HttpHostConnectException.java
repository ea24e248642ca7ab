// Stand-in for org.apache.http.conn.HttpHostConnectException (Apache HttpClient 4.x, shipped as
// the legacy org.apache.http library on Android, not on this class path). Only the type is used
// (an instanceof check in com/framework/net/HttpRequestHelper.java).
package org.apache.http.conn;

import java.net.ConnectException;

/**
 * A connection to a host could not be established.
 */
public class HttpHostConnectException extends ConnectException {

    public HttpHostConnectException(String message) {
        super(message);
    }
}
