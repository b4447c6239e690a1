/*
 * Provides a FeatureEntry implementation that declares no members of its own.
 */
package app.di5

import app.feature.FeatureEntry

class EmptyModule : FeatureEntry
