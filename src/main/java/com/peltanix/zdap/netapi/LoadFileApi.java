/*
 * Retrofit interface that fetches a response body from any full URL given per call.
 */
package com.peltanix.zdap.netapi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface LoadFileApi {

    @GET
    Call<ResponseBody> loadPdfFile(@Url String url);

}
