/*
 * Wraps one untyped value that the two interface methods read in different ways. c() casts it to a
 * request, writes it behind an interface token into a Parcel, sends transaction code 1, and only
 * then calls b(null) on its second argument. Any throw is rethrown unchanged. get() casts it to a
 * Context and returns a static value in s5_2.a_2.a, which is built once on first use under a class
 * lock.
 */
package app.binding;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.internal.measurement.w5_2;

import app.support2.f3_2;
import app.support2.h3_2;

public final class DeviceStorageProvider implements he.f_2, mb.m_2 {
    /**
     * Read as the request by c() and as a Context by get(), so a value of the wrong type fails
     * with ClassCastException in whichever method is called.
     */
    public Object value;

    public DeviceStorageProvider(Object value) {
        this.value = value;
    }

    public DeviceStorageProvider() {
    }

    public static DeviceStorageProvider fromString(String name) {
        Object value = h3_2.UNINITIALIZED;
        // Only a name of exactly one character reaches f3_2.f; null, empty and longer names such
        // as "ab" keep h3_2.UNINITIALIZED.
        if (!TextUtils.isEmpty(name) && name.length() <= 1) {
            value = f3_2.f(name.charAt(0));
        }
        return new DeviceStorageProvider(value);
    }

    @Override
    public void c(Object obj, Object obj2) {
        try {
            nb.b_2 client = (pb.d_2) obj;
            oc.i_2 taskSource = (oc.i_2) obj2;
            com.google.android.gms.common.api.a_2 api = pb.c_2.k;
            ac.a_2 service = (pb.a_2) client.w();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(service.d);
            int flag = ac.c_2.a;
            nb.q_2 request = (nb.q_2) this.value;
            // A leading 0 marks an absent request, 1 a written one.
            if (request == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                request.writeToParcel(obtain, 0);
            }
            // The finally returns the Parcel to its pool even when transact throws, and b(null)
            // runs only after transact returns normally.
            try {
                service.c.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
            taskSource.b(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object get() {
        final Context context = (Context) value;
        he.d_2 cached = s5_2.a_2.a;
        // Checked first without the lock for speed, then again inside it, so threads racing on
        // first use build the value only once.
        if (cached == null) {
            synchronized (s5_2.a_2.class) {
                cached = s5_2.a_2.a;
                if (cached == null) {
                    String str = Build.TYPE;
                    String str2 = Build.TAGS;
                    w0.a_2<String, Uri> uris = w5_2.a;
                    // Only eng or userdebug builds whose tags hold dev-keys or test-keys take
                    // s5_2.b; a user build takes he.a_2.a. A context outside device-protected
                    // storage is first swapped for its device-protected counterpart.
                    if ((str.equals("eng") || str.equals("userdebug")) && (str2.contains("dev-keys") || str2.contains("test-keys"))) {
                        cached = s5_2.b(!context.isDeviceProtectedStorage() ? context.createDeviceProtectedStorageContext() : context);
                    } else {
                        cached = he.a_2.a;
                    }
                    s5_2.a_2.a = cached;
                }
            }
        }
        return cached;
    }

    // Rethrows checked exceptions such as a failed transaction without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
