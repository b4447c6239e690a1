package app.location

import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient

/**
 * Each call builds a separate client, and HttpLoggingInterceptor runs on every request.
 */
fun createHttpClient(): OkHttpClient {
    return OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor())
            .build()
}
