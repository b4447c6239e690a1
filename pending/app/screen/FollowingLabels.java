/*
 * Static helpers: joining a count between two strings, reading a string resource inside a composer
 * group, and mapping a type number to a fixed label.
 */
package app.screen;

import app.util2.ComposeUtils;
import runtime.ComposerImpl;

public final class FollowingLabels {
    public static String buildKey(int count, String sep1, String sep2) {
        // For example count 3, sep1 "(" and sep2 ")" gives "(3)".
        StringBuilder sb = new StringBuilder(sep1);
        sb.append(count);
        sb.append(sep2);
        return sb.toString();
    }

    public static String labelWithGroup(ComposerImpl composer, int group, int resId, ComposerImpl composer2, boolean resume) {
        // The group opens on composer while the string is read through composer2; endGroup must
        // follow to keep groups balanced.
        composer.startGroup(group);
        String label = ComposeUtils.getStringRes(resId, composer2);
        composer.endGroup(resume);
        return label;
    }

    public static String typeLabel(int type) {
        switch (type) {
            case 1:
                return "events";
            case 2:
                return "people";
            case 3:
                return "anonymous_people";
            case 4:
                return "groups";
            default:
                // Any type outside 1 to 4 throws a NullPointerException.
                throw null;
        }
    }
}
