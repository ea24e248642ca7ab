/*
 * Retrofit POST to a caller-given URL that sends a caller-built RequestBody as the raw body and
 * emits the parsed BaseResponse.
 */
package com.syroria.app.server;

import com.syroria.app.entity.BaseResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface BaseUpFileServer {

    @POST
    Observable<BaseResponse> getRespond(@Url String url, @Body RequestBody body);

}
