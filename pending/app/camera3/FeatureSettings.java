/*
 * Value holder for a camera mode and a required maximum bit depth. Equality is defined through the
 * BaseFeatureSettings getters, so it can match other implementations of that base.
 */
package app.camera3;

import text.StringBuilders;

public final class FeatureSettings extends LatestCompanyContactSectionLoadedBinding.BaseFeatureSettings {

    public final int cameraMode;
    public final int maxBitDepth;

    public FeatureSettings(int cameraMode, int maxBitDepth) {
        this.cameraMode = cameraMode;
        this.maxBitDepth = maxBitDepth;
    }

    @Override
    public int getCameraMode() {
        return cameraMode;
    }
    @Override
    public int getRequiredMaxBitDepth() {
        return maxBitDepth;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any BaseFeatureSettings whose getters return the same two ints, not only
        // FeatureSettings instances.
        if (obj instanceof LatestCompanyContactSectionLoadedBinding.BaseFeatureSettings) {
            LatestCompanyContactSectionLoadedBinding.BaseFeatureSettings other = (LatestCompanyContactSectionLoadedBinding.BaseFeatureSettings) obj;
            return this.cameraMode == other.getCameraMode() && this.maxBitDepth == other.getRequiredMaxBitDepth();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XORs cameraMode with the constant, multiplies with int wraparound, then XORs in
        // maxBitDepth, so equal field pairs give equal hashes.
        int hash = (this.cameraMode ^ 1000003) * 1000003;
        return this.maxBitDepth ^ hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FeatureSettings{cameraMode=");
        sb.append(this.cameraMode);
        sb.append(", requiredMaxBitDepth=");
        // The builder already holds the prefix and cameraMode; appendAndBuild receives maxBitDepth
        // and the closing brace.
        return StringBuilders.appendAndBuild(sb, this.maxBitDepth, "}");
    }
}
