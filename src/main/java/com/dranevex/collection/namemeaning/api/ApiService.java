package com.dranevex.collection.namemeaning.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    // The list of ads for the dialogs, asked for with the account key and this app's id.
    @GET("ads")
    Call<ApiResponse> getAds(@Query("key") String key, @Query("app_id") String appId);
}
