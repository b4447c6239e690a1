package app.location

import app.network.HttpInterceptor
import okhttp3.OkHttpClient

/**
 * Each call builds a separate client, and HttpInterceptor runs on every request.
 */
fun createHttpClient(): OkHttpClient {
    return OkHttpClient.Builder()
            .addInterceptor(HttpInterceptor())
            .build()
}
