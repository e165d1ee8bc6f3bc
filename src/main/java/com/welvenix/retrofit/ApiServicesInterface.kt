/*
 * Builds the Retrofit implementation of ServicesInterface from an OkHttp client and lenient Gson
 * parsing, rooted at the given base URL. The client has basic logging, an interceptor that can
 * rewrite Instagram hosts, and separate timeouts for connect, read and write. Each call to create
 * builds a new client and proxy and shares nothing with earlier ones.
 */
package com.welvenix.retrofit

import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

interface ApiServicesInterface {

    companion object {
        fun create(
            baseUrl: String,
            connectTimeoutInSec: Long = 30,
            readTimeoutInSec: Long = 30,
            writeTimeoutInSec: Long = 30

        ): ServicesInterface {
            val logging = HttpLoggingInterceptor()
            // Request and response lines only; headers and bodies carry tokens and passwords
            logging.level = HttpLoggingInterceptor.Level.BASIC

            val builder = OkHttpClient.Builder()
            // This is added before the rewriter, so the logged request line shows the URL as
            // written, not the rewritten one.
            builder.addInterceptor(logging)
            // Instagram's two endpoints are absolute URLs; the settings welvenix.instagram.api.url
            // and welvenix.instagram.graph.url may point them elsewhere.
            builder.addInterceptor { chain ->
                var url = chain.request().url.toString()
                for ((written, key) in listOf("https://api.instagram.com/" to "welvenix.instagram.api.url",
                        "https://graph.instagram.com/" to "welvenix.instagram.graph.url")) {
                    // If the property is unset, the URL is unchanged. If it is set to a value P, a
                    // request for written+path goes to P+path, so P needs its own trailing slash.
                    if (url.startsWith(written)) url = System.getProperty(key, written) + url.removePrefix(written)
                }
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
            // Each value is in seconds, and OkHttp treats zero as no timeout.
            builder.connectTimeout(connectTimeoutInSec, TimeUnit.SECONDS)
            builder.readTimeout(readTimeoutInSec, TimeUnit.SECONDS)
            builder.writeTimeout(writeTimeoutInSec, TimeUnit.SECONDS)

            // Retrofit rejects a base URL whose path lacks a trailing slash. Relative endpoint
            // paths resolve against it, and absolute ones ignore it.
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder()
                            .setLenient()
                            .create()
                    )
                )
                .client(builder.build()) //the built client applies both the timeouts and the logging option
                .build()
            return retrofit.create(ServicesInterface::class.java)

        }

    }

}
