package ux

import android.content.Context
import app.location.LocaleSetting

/**
 * Pairs a Context with a locale setting that may be null.
 */
internal class ContextHolder(val context: Context, val style: LocaleSetting?)
