package com.welrerio.feature.imagepreview.facephoto

import android.content.Intent
import android.graphics.Bitmap
import app.image.ImageLoader
import com.bumptech.glide.RequestBuilder
import com.welrerio.domain.entity.PersonId
import com.welrerio.domain.entity.UserId

/**
 * Whose face photo the viewer shows; each kind builds its image request from the extras its
 * caller put into the intent.
 */
enum class PhotoType {
    /** A person's photo; the caller puts the PersonId under KEY_PERSON_ID. */
    PERSON {
        override fun createRequest(intent: Intent, imageLoader: ImageLoader): RequestBuilder<Bitmap> =
            imageLoader.loadPersonImage(intent.getSerializableExtra("KEY_PERSON_ID") as PersonId)
    },

    /** A colleague's photo; the caller puts the UserId under KEY_COLLEAGUE_ID. */
    COLLEAGUE {
        override fun createRequest(intent: Intent, imageLoader: ImageLoader): RequestBuilder<Bitmap> =
            imageLoader.loadUserIconImage(intent.getParcelableExtra<UserId>("KEY_COLLEAGUE_ID") as UserId)
    };

    abstract fun createRequest(intent: Intent, imageLoader: ImageLoader): RequestBuilder<Bitmap>
}
