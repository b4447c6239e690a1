/*
 * Base class with an empty registerComponents hook for subclasses to override when they add Glide
 * components.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class AbstractGlideModule {
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
