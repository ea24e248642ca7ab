/*
 * Builds a POST Request<String> preset from the default NetworkConfig, whose first use starts its
 * dispatcher threads. The factory returns a plain Request, not a StringPostRequest.
 */
package cn.m4399.analy.support.network;

public class StringPostRequest extends Request<String> {
    public static Request<String> newDefaultPostRequest() {
        NetworkConfig conf = NetworkConfig.getDefault();
        return new Request<String>().setMethod("POST")
                .setTimeout(conf.getTimeout())
                .setQueue(conf.getQueue())
                .setRetryCount(conf.getRetryCount())
                .setResponseType(Type.STRING);
    }
}
