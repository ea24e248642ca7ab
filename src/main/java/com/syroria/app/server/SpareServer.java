/*
 * Plain Retrofit GET of a caller-given URL that returns a Call for the raw body instead of an
 * Observable.
 */
package com.syroria.app.server;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface SpareServer {
    @GET
    Call<ResponseBody> getRespond(@Url String url);
}
