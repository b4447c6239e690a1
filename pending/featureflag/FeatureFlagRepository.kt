package featureflag

/**
 * The feature flags as the captured card settings screen holds them; the screen reads none of them.
 */
class FeatureFlagRepository
