package com.dranevex.collection.namemeaning.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * The ads-list server. Its address is a setting (the system property "api.base.url"), which
     * points at this machine unless it is set.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://localhost:8080/");

    public static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
