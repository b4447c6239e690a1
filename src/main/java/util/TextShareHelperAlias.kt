package util

// The text share helper the person share injector builds, under its package.
typealias TextShareHelper = app.common.TextShareHelper
