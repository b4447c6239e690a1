package com.welrerio.feature.callhistory.list

import app.calllog.model.ListItem
import app.ui.common.LoadingIndicatorModel
import errorview.ErrorEpoxyClickListener
import errorview.ErrorEpoxyModel
import listcommon.SubHeaderEpoxyModel

// The shared rows' builder members under the names the call history's controller calls them by.

internal fun ErrorEpoxyModel.setItemId(id: Long): ErrorEpoxyModel = id(id)

internal fun ErrorEpoxyModel.retryListener(listener: ErrorEpoxyClickListener?): ErrorEpoxyModel = epoxyClickListener(listener)

internal fun LoadingIndicatorModel.setItemId(id: Long): LoadingIndicatorModel = apply { id(id) }

internal fun SubHeaderEpoxyModel.setItemId(key: String): SubHeaderEpoxyModel = apply { id(key) }

internal fun SubHeaderEpoxyModel.displayText(text: String): SubHeaderEpoxyModel = apply { titleText = text }

/** A day's header row is keyed by its sticky title. */
internal val ListItem.SubHeaderItem.title: String get() = stickyTitle
