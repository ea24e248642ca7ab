/*
 * Retrofit form-encoded POST to a caller-given full URL that sends the map entries as form fields
 * and emits the parsed BaseResponse through an Observable.
 */
package com.syroria.app.server;

import com.syroria.app.entity.BaseResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface BaseServer {

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> getRespond(@Url String url, @FieldMap Map<String, String> params);

}
