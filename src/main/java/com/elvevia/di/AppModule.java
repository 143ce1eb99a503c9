/*
 * Supplies the application-wide singletons: one OkHttpClient shared by three Retrofit instances
 * (one unqualified and two named, each with its own base URL), the API services created from them,
 * the OIDC authorization service and helper, a scheduler provider, a local broadcast manager and
 * the Room database. The client attaches a bearer token to each request and hands authentication
 * failures to TokenAuthenticator. TokenServiceHolder links the two halves: the authenticator holds
 * it, and provideTwentyFourApiService later puts the EnraApiService into it.
 */
package com.elvevia.di;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.arch.persistence.room.Room;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.elvevia.SessionManager;
import com.elvevia.constants.Constants;
import com.elvevia.data.repository.api.ChatEngineApiService;
import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.api.PoliciesApiService;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.utils.OIDCAuthServiceHelper;
import com.elvevia.utils.network.TokenAuthenticator;
import com.elvevia.utils.network.TokenServiceHolder;
import com.elvevia.utils.rx.AppSchedulerProvider;
import com.elvevia.utils.rx.SchedulerProvider;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;

import javax.inject.Named;
import javax.inject.Singleton;

import net.openid.appauth.AuthorizationService;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Module which provides application-wide dependencies
 */
@Module
public class AppModule {

    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl("https://api.service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    @Named("retroFitPolicy")
    Retrofit provideRetrofitPolicy(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl("https://policy.service.example/api/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    @Named("retroFitChatEngine")
    Retrofit provideRetrofitChatEngine(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl("https://ce.service.example/api/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    OkHttpClient provideClient(Application app,
                               TokenServiceHolder tokenServiceHolder,
                               OIDCAuthServiceHelper oidcAuthServiceHelper) {

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Bodies carry tokens and user data: they are logged only by a debuggable build.
        logging.setLevel((app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Adds the stored OIDC token as a bearer token to every request

        Interceptor enraInterceptor = new Interceptor() {
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                // Read on each request rather than once, so a token stored later, for example by a
                // refresh, is used by the next request without rebuilding the client.
                String oidcAuthToken = SessionManager.getOIDCAuthToken(app);
                Request request = chain
                        .request()
                        .newBuilder()
                        .addHeader(Constants.HEADER_AUTH, String.format("Bearer %s", oidcAuthToken))
                        .build();
                return chain.proceed(request);
            }
        };

        // Application interceptors run in the order added, so the logging interceptor sees the
        // request before enraInterceptor adds the Authorization header, and the logged request
        // lacks it.
        clientBuilder.addInterceptor(logging);
        clientBuilder.addInterceptor(enraInterceptor);
        // OkHttp calls the authenticator on a 401 response; a request it returns is resent below
        // the application interceptors, so it carries the headers the authenticator sets, not a
        // fresh one from enraInterceptor.
        clientBuilder.authenticator(new TokenAuthenticator(oidcAuthServiceHelper, app, tokenServiceHolder));

        return clientBuilder.build();
    }

    @Provides
    @Singleton
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    @Provides
    @Singleton
    LocalBroadcastManager provideBroadCastManager(Application app) {
        return LocalBroadcastManager.getInstance(app);
    }

    @Provides
    @Singleton
    EnraApiService provideTwentyFourApiService(Retrofit retrofit, TokenServiceHolder tokenServiceHolder) {
        EnraApiService enraApiService = retrofit.create(EnraApiService.class);
        tokenServiceHolder.setAPIService(enraApiService);
        return enraApiService;
    }

    @Provides
    @Singleton
    PoliciesApiService providePolicyApiService(@Named("retroFitPolicy") Retrofit retrofit) {
        return retrofit.create(PoliciesApiService.class);
    }

    @Provides
    @Singleton
    ChatEngineApiService provideChatEngineApiService(@Named("retroFitChatEngine") Retrofit retrofit) {
        return retrofit.create(ChatEngineApiService.class);
    }

    @Provides
    @Singleton
    AuthorizationService provideAuthService(Application app) {
        return new AuthorizationService(app);
    }

    @Provides
    @Singleton
    OIDCAuthServiceHelper provideOIDCServiceHelper(AuthorizationService authorizationService) {
        return new OIDCAuthServiceHelper(authorizationService);
    }

    @Provides
    @Singleton
    TokenServiceHolder apiServiceHolder() {
        return new TokenServiceHolder();
    }

    @Provides
    @Singleton
    AppDatabase provideAppDatabase(Application app) {
        // @Singleton makes every injection share this one AppDatabase built on the database named
        // "enra".
        return Room.databaseBuilder(app,
                AppDatabase.class, "enra").build();
    }
}
