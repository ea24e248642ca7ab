/*
 * Retrofit GET of a caller-given URL whose response body is streamed instead of buffered, emitted
 * through an Observable.
 */
package com.syroria.app.server;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface BaseDownloadFileServer {
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);
}
