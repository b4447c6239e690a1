/*
 * Pairs an Android Context with a locale setting that may be null.
 */
package ux

import android.content.Context
import app.location.LocaleSetting

class ContextHolder(val context: Context, val style: LocaleSetting?)
