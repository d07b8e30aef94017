/*
 * Holds one shared pair of OkHttp clients, built once in init. httpClient has 10-second connect,
 * write and read timeouts, and heavyHttpClient uses the 30-second DOWNLOAD_TIMEOUT for all three.
 * Both clients accept modern TLS 1.2 connections or cleartext. Each has its own logging
 * interceptor, which starts at NONE and is changed by setDebugMode.
 */
package com.raldarel.chat.http

import okhttp3.ConnectionSpec
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class HttpManager private constructor(){

    private object SingletonHolder {
        val holder = HttpManager()
    }

    val httpClient: OkHttpClient

    val heavyHttpClient: OkHttpClient

    private val clientLogger: HttpLoggingInterceptor

    private val heavyClientLogger: HttpLoggingInterceptor

    fun setDebugMode(debugMode: Boolean) {
        if (debugMode) {
            // The heavy client stops at HEADERS, so its bodies are never logged. The interceptor
            // reads level on each request, so the change affects later calls on the already built
            // clients.
            clientLogger.level = HttpLoggingInterceptor.Level.BODY
            heavyClientLogger.level = HttpLoggingInterceptor.Level.HEADERS
        } else {
            clientLogger.level = HttpLoggingInterceptor.Level.NONE
            heavyClientLogger.level = HttpLoggingInterceptor.Level.NONE
        }
    }

    companion object {
        const val CLIENT_TIMEOUT = 10

        const val TRANSLATE_TIMEOUT = 10

        const val DOWNLOAD_TIMEOUT = 30

        /**
         * MediaType.parse returns null for malformed input, which is why the type is nullable.
         */
        val JSON: MediaType? = MediaType.parse("application/json; charset=utf-8")

        val instance: HttpManager = SingletonHolder.holder
    }

    init {
        // Limits the modern TLS spec to TLS 1.2. Adding the cleartext spec to the list also lets
        // both clients make plain http requests.
        val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .tlsVersions(TlsVersion.TLS_1_2)
            .build()

        val cleartext = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()

        clientLogger = HttpLoggingInterceptor()
        clientLogger.level = HttpLoggingInterceptor.Level.NONE
        httpClient = OkHttpClient.Builder()
            .connectTimeout(CLIENT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .connectionSpecs(listOf(cs, cleartext))
            .writeTimeout(CLIENT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(CLIENT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .addInterceptor(clientLogger)
            .build()


        heavyClientLogger = HttpLoggingInterceptor()
        heavyClientLogger.level = HttpLoggingInterceptor.Level.NONE
        heavyHttpClient = OkHttpClient.Builder()
            .connectTimeout(DOWNLOAD_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .connectionSpecs(listOf(cs, cleartext))
            .writeTimeout(DOWNLOAD_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(DOWNLOAD_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .addInterceptor(heavyClientLogger)
            .build()
    }
}
