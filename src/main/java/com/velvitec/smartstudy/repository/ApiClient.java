/*
 * Builds Retrofit instances for several remote services, each on its own OkHttp client that logs
 * full request and response bodies. The returned Retrofit is what service interfaces are created
 * from, and the method chosen fixes the base URL. The static retrofit field is overwritten on
 * every call, so each call builds a fresh client and the field only holds whichever was made last.
 */
package com.velvitec.smartstudy.repository;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    /**
     * Read once at class initialisation from the smartstudy.baseUrl system property, falling back
     * to the built-in address when the property is unset.
     */
    public final static String mainUrl = System.getProperty("smartstudy.baseUrl", "https://srv.examapp.example/");

    public final static String messageUrl = "https://api.msg91.com/";

    private static Retrofit retrofit = null;

    public static Retrofit getAuroScholarClient() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and full bodies of every request and response passing through
        // this client.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The 100000 ms connect timeout allows 100 seconds to open a connection; read and write
        // timeouts keep OkHttp's defaults.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(100000, TimeUnit.MILLISECONDS)
                .addInterceptor(logInterceptor)
                .build();
        // Unlike getClient, the base URL here is a fixed literal and ignores the system property.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://auroscholar.org/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        return retrofit;

    }

    public static Retrofit getClient() {

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(100000, TimeUnit.MILLISECONDS)
                .addInterceptor(logInterceptor)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(mainUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

        return retrofit;

    }

    /**
     * Sets neither a connect timeout nor a converter factory, so OkHttp's default timeout applies
     * and service methods can only use Retrofit's built-in body types such as ResponseBody.
     */
    public static Retrofit getClient1() {

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(logInterceptor)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(mainUrl)
                .client(httpClient)
                .build();

        return retrofit;

    }

    /**
     * Same setup as getClient but aimed at the fixed messageUrl.
     */
    public static Retrofit getClientMsg() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(100000, TimeUnit.MILLISECONDS)
                .addInterceptor(logInterceptor)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(messageUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        return retrofit;
    }

    public static Retrofit getClientYubtube() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(100000, TimeUnit.MILLISECONDS)
                .addInterceptor(logInterceptor)
                .build();
        // Reads the same smartstudy.baseUrl property as mainUrl, so when that property is set this
        // client and getClient share one base URL; only the fallback differs.
        retrofit = new Retrofit.Builder().baseUrl(System.getProperty("smartstudy.baseUrl", "https://www.googleapis.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        return retrofit;
    }
}
