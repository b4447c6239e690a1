package com.welrerio.feature.imagepreview.facephoto

import android.content.Intent
import android.graphics.Bitmap
import app.image.ImageLoader
import com.bumptech.glide.RequestBuilder
import com.welrerio.domain.entity.PersonId

/**
 * Whose face photo the viewer shows; each kind builds its image request from the extras its
 * caller put into the intent.
 */
enum class PhotoType {
    /** A person's photo; the caller puts the PersonId under KEY_PERSON_ID. */
    PERSON {
        override fun createRequest(intent: Intent, imageLoader: ImageLoader): RequestBuilder<Bitmap> =
            imageLoader.loadPersonImage(intent.getSerializableExtra("KEY_PERSON_ID") as PersonId)
    };

    abstract fun createRequest(intent: Intent, imageLoader: ImageLoader): RequestBuilder<Bitmap>
}
