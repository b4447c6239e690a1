/*
 * Configures Glide to fetch image URLs through the app's OkHttpClient, which it gets from Hilt
 * through the HttpClientProvider entry point, and sets the disk cache and decode format.
 */
package com.welrerio.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.EntryPointAccessors
import java.io.InputStream
import okhttp3.OkHttpClient

/**
 * アプリのOkHttpクライアントで画像を読み込むようにするためのGlideModule
 */
class ApiGlideModule : AppGlideModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        // Glide creates this module itself rather than through Hilt, so the client is taken from
        // the application's component through the entry point instead of being injected.
        val client = EntryPointAccessors.fromApplication(context.applicationContext, HttpClientProvider::class.java)
            .httpClient
        // Uses replace rather than append, so every GlideUrl-to-InputStream load goes through
        // OkHttp instead of Glide's default URL loader.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }

    override fun applyOptions(
        context: Context,
        builder: GlideBuilder,
    ) {
        // The disk cache lives in the app's internal cache directory, which the system may clear
        // when storage runs low.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context.applicationContext))
        // ARGB_8888 keeps full colour and alpha at 4 bytes per pixel, so a 1000x1000 image takes
        // about 4 MB in memory.
        builder.setDefaultRequestOptions(
            RequestOptions().format(DecodeFormat.PREFER_ARGB_8888),
        )
    }

    /** This module registers everything itself, so the manifest's modules are not read. */
    override fun isManifestParsingEnabled(): Boolean = false

    interface HttpClientProvider {
        val httpClient: OkHttpClient
    }
}
