package com.welrerio.image

import android.content.Context
import ca.i_2
import com.bumptech.glide.Registry
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.bumptech.glide.integration.okhttp3.b_2
import dh0.w_2
import model.BulkResignedNotificationModel

/**
 * アプリのOkHttpクライアントで画像を読み込むようにするためのGlideModule
 */
class ApiGlideModule : aa.a_2() {
    override fun a(
        context: Context,
        glide: c_2,
        registry: Registry,
    ) {
        // The application context keeps an Activity from being held by the Glide singleton.
        val client = c4.c_2.u(context.applicationContext, HttpClientProvider::class.java)
            .httpClient
        // Image requests go through the app's shared HTTP client instead of a separate default
        // one.
        registry.j(b_2.a_2(client))
    }

    override fun b(
        context: Context,
        builder: d_2,
    ) {
        builder.i = BulkResignedNotificationModel(context.applicationContext, 3)
        // Decoded bitmaps default to ARGB_8888.
        builder.m = e_2(
            i_2().k(k9.b_2.PREFER_ARGB_8888),
        )
    }

    interface HttpClientProvider {
        val httpClient: w_2
    }
}
