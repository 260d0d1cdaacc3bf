/*
 * Holds one Retrofit-built SystemAPIService, with the same timeout for connecting, reading and
 * writing and with JSON handled by a shared Gson. getInstance reads the host on every call and
 * rebuilds the service when the host differs from the one it was built with. Requests are then
 * composed with normalTrans for threading and lifecycle. Request bodies are serialised with that
 * same Gson instance.
 */
package com.altavan.net;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend client. The base URL is the JVM property api.host when it is set, else
 * HttpConfig.getHost().
 */
public class RetrofitFactory {
    private static RetrofitFactory instance;
    /**
     * Shared by the response converter and getJSONRequestBodyFromObject, so request and response
     * JSON follow the same rules.
     */
    private static final Gson gson = new Gson();
    /**
     * Kept only so getInstance can tell whether the configured host has changed since this
     * instance was built.
     */
    private final String host;
    private final SystemAPIService systemAPI;

    private RetrofitFactory(String host) {
        this.host = host;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(HttpConfig.HTTP_TIME_OUT_TIME, TimeUnit.SECONDS)
                .readTimeout(HttpConfig.HTTP_TIME_OUT_TIME, TimeUnit.SECONDS)
                .writeTimeout(HttpConfig.HTTP_TIME_OUT_TIME, TimeUnit.SECONDS)
                .build();
        systemAPI = new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SystemAPIService.class);
    }

    /**
     * Synchronized, so two threads cannot both see a stale instance and build two clients at once.
     * Example: with api.host unset and getHost returning the same value each time, the client is
     * built once. Setting api.host to another URL makes the next call build a new one.
     */
    public static synchronized RetrofitFactory getInstance() {
        String host = System.getProperty("api.host", HttpConfig.getHost());
        if (instance == null || !instance.host.equals(host)) {
            instance = new RetrofitFactory(host);
        }
        return instance;
    }

    public SystemAPIService systemAPI() {
        return systemAPI;
    }

    /**
     * Requests run on io and answer on the main thread; nothing is delivered once the binder is
     * destroyed. The return type is raw on purpose: callers compose it onto differently typed
     * observables.
     */
    public static <T> ObservableTransformer normalTrans(LifecycleOwner binder) {
        // filter runs after observeOn, so the lifecycle is checked on the main thread right before
        // delivery. Items are dropped once the owner is DESTROYED, and a null binder lets
        // everything through.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(o -> binder == null || binder.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED);
    }

    public static RequestBody getJSONRequestBodyFromObject(Object object) {
        // The body is UTF-8 JSON, and a null object serialises to the text null.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(object));
    }
}
