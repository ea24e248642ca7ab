/*
 * Retrofit form-encoded POST to a caller-given URL that sends the map entries as form fields and
 * emits the response parsed into Pay4399ResultEntity through an Observable.
 */
package com.syroria.app.server;

import com.syroria.app.entity.Pay4399ResultEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 使用RXJAVA 获取 4399数据
 */

public interface Pay4399Server {

    @FormUrlEncoded
    @POST
    Observable<Pay4399ResultEntity> getRespond(@Url String url, @FieldMap Map<String, String> maps);

}
