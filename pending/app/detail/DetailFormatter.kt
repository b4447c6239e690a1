package app.detail

import android.content.res.Resources

/** Builds a detail screen's "label : value" lines from string resources (app.callbacks2.ResultActionHandler, kind 4). */
class DetailFormatter(val resources: Resources)
