/*
 * Keeps one process-wide Retrofit that converts JSON with Gson and returns RxJava 2 types. It is
 * built lazily by the first createApi and built again after the base url changes. Every request
 * passes an interceptor that may move it to another host through mapUrl and that adds each
 * configured header the request lacks. A base url has to be set before the first service is
 * created, because the Retrofit builder needs it.
 */
package com.normerex.rxjavahelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The base url and the extra headers come from config(); a change
 * applies to services created afterwards.
 */
public class RxJavaHelper {

    /**
     * Seconds, applied separately to connect, read and write.
     */
    private static final long TIMEOUT = 30;

    /**
     * Volatile so that, with the double-checked lock below, a thread that sees a non-null instance
     * also sees it fully constructed.
     */
    private static volatile RxJavaHelper instance;

    private final Config config = new Config();

    private Retrofit retrofit;

    private RxJavaHelper() {
    }

    public static RxJavaHelper getInstance() {
        if (instance == null) {
            synchronized (RxJavaHelper.class) {
                if (instance == null) {
                    instance = new RxJavaHelper();
                }
            }
        }
        return instance;
    }

    public Config config() {
        return config;
    }

    public static <T> T createApi(Class<T> clazz) {
        // Each call makes a new service proxy; services made before a setBaseUrl keep the Retrofit
        // they were built from.
        return getInstance().getRetrofit().create(clazz);
    }

    /**
     * The run's hosts mapping: the system property "telrolio.hosts" holds "host=scheme://address:port"
     * pairs split by commas; a url on a listed host goes to that address instead, path kept.
     */
    public static String mapUrl(String url) {
        String hosts = System.getProperty("telrolio.hosts");
        HttpUrl from = HttpUrl.parse(url);
        // With no mapping property, or a url that HttpUrl cannot parse, the url is returned
        // unchanged.
        if (hosts == null || from == null) return url;
        for (String pair : hosts.split(",")) {
            int eq = pair.indexOf('=');
            // A pair without '=' or with '=' first is skipped, the host compares
            // case-insensitively, and the first matching pair wins.
            HttpUrl to = eq > 0 && pair.substring(0, eq).trim().equalsIgnoreCase(from.host()) ? HttpUrl.parse(pair.substring(eq + 1).trim()) : null;
            // Scheme, host and port come from the target, while path and query stay those of the
            // request.
            if (to != null) return from.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
        }
        return url;
    }

    /**
     * Locks the same monitor as setBaseUrl, so a rebuild and a reset cannot interleave.
     */
    private synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // mapUrl runs for every request, so the system property is read again each
                        // time.
                        Request.Builder builder = chain.request().newBuilder().url(mapUrl(chain.request().url().toString()));
                        // Reads the live header map on each request, so setHeaders takes effect
                        // without rebuilding the client.
                        for (Map.Entry<String, String> header : config.headers.entrySet()) {
                            // a header the request sets itself (changeLanguage's id) is kept
                            if (chain.request().header(header.getKey()) == null) builder.header(header.getKey(), header.getValue());
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(config.baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public class Config {

        private String baseUrl;

        private final Map<String, String> headers = new ConcurrentHashMap<>();

        public Config setBaseUrl(String baseUrl) {
            synchronized (RxJavaHelper.this) {
                this.baseUrl = baseUrl;
                // Dropping the instance makes the next createApi build a new client and Retrofit
                // with the new url.
                retrofit = null;
            }
            return this;
        }

        /**
         * Headers sent with every request (read each time, so a change applies at once).
         */
        public Config setHeaders(Map<String, String> headers) {
            // Replaces the whole set; null leaves no extra headers.
            this.headers.clear();
            if (headers != null) this.headers.putAll(headers);
            return this;
        }
    }
}
