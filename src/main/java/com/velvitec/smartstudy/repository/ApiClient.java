package com.velvitec.smartstudy.repository;

import exam.support.ApiAdapter;
import exam.support.ConverterFactory;
import exam.support.HttpClient;
import exam.support.LogInterceptor;

import java.util.concurrent.TimeUnit;

/**
 * Every getter builds a new HTTP client and adapter on each call and overwrites the shared static
 * field, so the field always holds whichever adapter was built last.
 */
public class ApiClient {

    public final static String mainUrl = System.getProperty("smartstudy.baseUrl", "https://srv.examapp.example/");

    public final static String messageUrl = "https://api.msg91.com/";

    private static ApiAdapter retrofit = null;

    public static ApiAdapter getAuroScholarClient() {
        LogInterceptor logInterceptor = new LogInterceptor();
        // BODY level logs full request and response bodies for every call made through the client.
        logInterceptor.setLevel(LogInterceptor.Level.BODY);
        // A connect timeout of 100000 ms is 100 seconds.
        HttpClient httpClient = new HttpClient.Builder()
                .connectTimeout(100000, TimeUnit.MILLISECONDS)
                .addInterceptor(logInterceptor)
                .build();
        retrofit = new ApiAdapter.Builder()
                .baseUrl("https://auroscholar.org/api/")
                .addConverterFactory(ConverterFactory.create())
                .addConverterFactory(ConverterFactory.create())
                .client(httpClient)
                .build();
        return retrofit;

    }

    public static ApiAdapter getClient() {

        LogInterceptor logInterceptor = new LogInterceptor();
        logInterceptor.setLevel(LogInterceptor.Level.BODY);
        HttpClient httpClient = new HttpClient.Builder()
                .connectTimeout(100000, TimeUnit.MILLISECONDS)
                .addInterceptor(logInterceptor)
                .build();
        retrofit = new ApiAdapter.Builder()
                .baseUrl(mainUrl)
                .addConverterFactory(ConverterFactory.create())
                .addConverterFactory(ConverterFactory.create())
                .client(httpClient)
                .build();

        return retrofit;

    }

    /**
     * Unlike the other getters, this one registers no converter factory and sets no connect
     * timeout, so the timeout stays at the builder's default.
     */
    public static ApiAdapter getClient1() {

        LogInterceptor logInterceptor = new LogInterceptor();
        logInterceptor.setLevel(LogInterceptor.Level.BODY);
        HttpClient httpClient = new HttpClient.Builder()
                .addInterceptor(logInterceptor)
                .build();

        retrofit = new ApiAdapter.Builder()
                .baseUrl(mainUrl)
                .client(httpClient)
                .build();

        return retrofit;

    }

    public static ApiAdapter getClientMsg() {
        LogInterceptor logInterceptor = new LogInterceptor();
        logInterceptor.setLevel(LogInterceptor.Level.BODY);
        HttpClient httpClient = new HttpClient.Builder()
                .connectTimeout(100000, TimeUnit.MILLISECONDS)
                .addInterceptor(logInterceptor)
                .build();
        retrofit = new ApiAdapter.Builder()
                .baseUrl(messageUrl)
                .addConverterFactory(ConverterFactory.create())
                .addConverterFactory(ConverterFactory.create())
                .client(httpClient)
                .build();
        return retrofit;
    }

    public static ApiAdapter getClientYubtube() {
        LogInterceptor logInterceptor = new LogInterceptor();
        logInterceptor.setLevel(LogInterceptor.Level.BODY);
        HttpClient httpClient = new HttpClient.Builder()
                .connectTimeout(100000, TimeUnit.MILLISECONDS)
                .addInterceptor(logInterceptor)
                .build();
        retrofit = new ApiAdapter.Builder().baseUrl(System.getProperty("smartstudy.baseUrl", "https://www.googleapis.com/"))
                .addConverterFactory(ConverterFactory.create())
                .addConverterFactory(ConverterFactory.create())
                .client(httpClient)
                .build();
        return retrofit;
    }
}
