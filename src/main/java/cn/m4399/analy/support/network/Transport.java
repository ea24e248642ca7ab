package cn.m4399.analy.support.network;

/**
 * Transport request with given information.
 */
public interface Transport {
    /**
     * Perform request with given request information.
     *
     * @param request request information for transport, such as url, posted params, retry count and so on.
     * @return response
     * @throws HttpError if the request fails
     */
    Response2<?> performRequest(Request<?> request) throws HttpError;
}
