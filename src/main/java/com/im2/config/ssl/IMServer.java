/*
 * Retrofit endpoint that form-posts a field map to a caller-supplied URL and emits the parsed
 * IMConnectInfo as an RxJava Observable.
 */
package com.im2.config.ssl;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface IMServer
{

    @FormUrlEncoded
    @POST
    Observable<IMConnectInfo> getRespond(@Url String url,@FieldMap Map<String, String> map);
}
