package api

import app.di5.ApiBaseUrlProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import util.JsonFactory

/**
 * Retrofit as the app's API calls use it: the configured base URL (the backend stand-in once it has started) and
 * the app's Moshi. The token goes in as the Authorization header that the app's AuthHeaderInterceptor adds.
 */
fun testRetrofit(token: String?): Retrofit {
    val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        if (token != null) request.addHeader("Authorization", "Bearer $token")
        chain.proceed(request.build())
    }.build()
    return Retrofit.Builder().baseUrl(ApiBaseUrlProvider().name).client(client)
        .addConverterFactory(MoshiConverterFactory.create(JsonFactory.moshi())).build()
}
