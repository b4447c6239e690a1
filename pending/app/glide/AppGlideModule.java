/*
 * Base for app Glide modules with an empty applyOptions hook; manifest parsing is reported as
 * enabled except for ApiGlideModule subclasses.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.welrerio.image.ApiGlideModule;

public abstract class AppGlideModule extends AbstractGlideModule {
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    public boolean isManifestParsingEnabled() {
        return true ^ (this instanceof ApiGlideModule);
    }
}
