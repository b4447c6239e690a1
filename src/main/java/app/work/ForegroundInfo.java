/*
 * Immutable value that pairs a notification id and a service type with the notification to show;
 * equality and hashing cover all three fields.
 */
package app.work;

import android.app.Notification;

public final class ForegroundInfo {

    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matching needs the exact class, so subclasses are never equal. The notification must be
        // non-null here and in hashCode, since both call its methods.
        if (obj != null && ForegroundInfo.class == obj.getClass()) {
            ForegroundInfo foregroundInfo = (ForegroundInfo) obj;
            if (this.notificationId != foregroundInfo.notificationId) {
                return false;
            }
            if (this.foregroundServiceType != foregroundInfo.foregroundServiceType) {
                return false;
            }
            return this.notification.equals(foregroundInfo.notification);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, id 1 and type 8 give (1*31+8)*31 = 1209, plus the notification's hash.
        return this.notification.hashCode() + (((this.notificationId * 31) + this.foregroundServiceType) * 31);
    }

    @Override
    public final String toString() {
        return "ForegroundInfo{mNotificationId=" + this.notificationId + ", mForegroundServiceType=" + this.foregroundServiceType + ", mNotification=" + this.notification + '}';
    }
}
