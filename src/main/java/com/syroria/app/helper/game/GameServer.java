/*
 * Retrofit GET interface whose full request URL is passed per call.
 */
package com.syroria.app.helper.game;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface GameServer {
    @GET
    Call<ResponseBody> getRespond(@Url String url);
}
