/*
 * Retrofit GET of a caller-given URL whose response is parsed into WeiXinTokenEntity and emitted
 * through an Observable.
 */
package com.syroria.app.server;

import com.syroria.app.entity.WeiXinTokenEntity;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 获取微信token
 */
public interface WXServer {
    @GET
    Observable<WeiXinTokenEntity> getRespond(@Url String url);
}
