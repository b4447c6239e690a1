/*
 * Wraps Android Resources in a small holder object that can be passed around.
 */
package app.evaluation

import android.content.res.Resources

class ResourceHolder(val resources: Resources)
