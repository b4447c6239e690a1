package app.location

import okhttp3.logging.HttpLoggingInterceptor as HttpInterceptor
import okhttp3.OkHttpClient

/**
 * Each call builds a separate client, and HttpInterceptor runs on every request.
 */
fun createHttpClient(): OkHttpClient {
    return OkHttpClient.Builder()
            .addInterceptor(HttpInterceptor())
            .build()
}
