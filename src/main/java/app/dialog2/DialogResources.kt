/*
 * Bundles Android Resources with a LocaleSetting so dialogs receive both together.
 */
package app.dialog2

import android.content.res.Resources

import app.location.LocaleSetting

class DialogResources(
    val resources: Resources,
    val localeSetting: LocaleSetting
)
