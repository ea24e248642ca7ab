/*
 * Retrofit call that POSTs form-encoded fields to a caller-given URL and emits the parsed
 * IMInitEntity as an RxJava Observable.
 */
package com.syroria.app.im.helper.ImCore;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface IMServer {
    @FormUrlEncoded
    @POST
    Observable<IMInitEntity> getRespond(@Url String url, @FieldMap Map<String, String> map);
}
