/*
 * Builds the app-wide singleton network chain for Dagger. A lenient Gson that reads java.sql.Time
 * through TimeDeserializer and an OkHttpClient named "Retrofit" with 30-second timeouts are both
 * fed into one Retrofit bound to the BuildConfig base URL, which then creates ApiService. A
 * SharedUseCase on the application context is also provided here.
 */
package com.belderel.appmybox.di

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belderel.appmybox.BuildConfig
import com.belderel.appmybox.network.ApiService
import com.belderel.appmybox.useCase.SharedUseCase
import com.belderel.appmybox.utils.TimeDeserializer

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.sql.Time
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {
    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so this value must keep one.
     */
    private const val BASE_URL = BuildConfig.API

    @Provides
    @Singleton
    @JvmStatic
    internal fun providePostApi(retrofit: Retrofit): ApiService {
        // Retrofit generates the ApiService implementation from its annotated methods, and the
        // singleton scope keeps one shared instance.
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    @Singleton
    @JvmStatic
    internal fun provideTimeDeserializer(): TimeDeserializer {
        return TimeDeserializer()
    }

    @Provides
    @Singleton
    @JvmStatic
    internal fun provideRetrofitInterface(
        @Named("Retrofit") okHttpClient: OkHttpClient,
        gson: Gson,
        timeDeserializer: TimeDeserializer,
    ): Retrofit {
        // JSON bodies are parsed only by the supplied Gson, and the timeouts come from the client
        // qualified as "Retrofit".
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Named("Retrofit")
    @Singleton
    @JvmStatic
    internal fun getUnsafeOkHttpClient(): OkHttpClient {
        // Any exception while building is rethrown as a RuntimeException, so a failure surfaces
        // when Dagger resolves this client.
        try {
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            builder.connectTimeout(30, TimeUnit.SECONDS)
            builder.writeTimeout(30, TimeUnit.SECONDS)
            builder.readTimeout(30, TimeUnit.SECONDS)
            return builder.build()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    @Provides
    @Singleton
    @JvmStatic
    internal fun provideGson(): Gson {
        // Lenient mode accepts loosely formed JSON, and every Time field is parsed by a new
        // TimeDeserializer rather than by the provided singleton.
        return GsonBuilder()
            .setLenient()
            .registerTypeAdapter(Time::class.java, TimeDeserializer())
            .create()
    }

    /**
     * Singleton scope means every consumer shares one SharedUseCase tied to the application
     * context.
     */
    @Provides
    @Singleton
    fun provideSharedUseCase(@ApplicationContext ctx: Context): SharedUseCase {
        return SharedUseCase(ctx)
    }

}
