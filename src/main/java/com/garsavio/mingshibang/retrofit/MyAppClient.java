package com.garsavio.mingshibang.retrofit;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. It is built on first use against the server URL; setting mRetrofit
 * to null, as sign-in and sign-out do, makes the next call build it anew. The system property
 * msb.api.url, when set, points the app at another server. Every request is signed and carries the
 * signed-in user's id in the userId header.
 */
public class MyAppClient {

    public static final String PROPERTY_API_URL = "msb.api.url";

    public static Retrofit mRetrofit;

    private static String mApiServerUrl = ApiStores.Url.BASE_URL;

    /**
     * The base URL, ending in "/", for the clients built from now on.
     */
    public static void setApiServerUrl(String apiServerUrl) {
        mApiServerUrl = apiServerUrl;
    }

    public static synchronized Retrofit retrofit() {
        if (mRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new UserIdInterceptor())
                    .addInterceptor(new XAuthSignInterceptor())
                    .build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(PROPERTY_API_URL, mApiServerUrl))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }

    /**
     * Adds the userId header while someone is signed in.
     */
    private static class UserIdInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            UserInfo userInfo = LoginAccountInfo.getInstance().load();
            if (userInfo != null && userInfo.getId() != null) {
                request = request.newBuilder().header("userId", userInfo.getId()).build();
            }
            return chain.proceed(request);
        }
    }
}
