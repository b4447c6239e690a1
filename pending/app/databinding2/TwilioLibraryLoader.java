/*
 * Keeps three Object fields whose meaning depends on which constructor ran: a relative layout with
 * two number pickers, or an empty name set with two ma helper objects. getLibraryFile turns the
 * twilio_voice_android_so name into its platform file name under the app's private lib directory.
 */
package app.databinding2;

import android.content.Context;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;

public final class TwilioLibraryLoader {
    // Depending on the constructor these hold either the picker views or the library loading state.
    public final Object libraries;
    public final Object loader;
    public final Object reporter;

    public TwilioLibraryLoader(RelativeLayout relativeLayout, NumberPicker numberPicker, NumberPicker numberPicker2) {
        this.libraries = relativeLayout;
        this.loader = numberPicker;
        this.reporter = numberPicker2;
    }

    public static void log(String format, Object... args) {
        String.format(Locale.US, format, args);
    }

    /**
     * Call only on an instance from the no-argument constructor, because the cast on loader needs
     * an ma.c_2.
     */
    public File getLibraryFile(Context context) {
        ((ma.c_2) this.loader).getClass();
        // On Android this yields libtwilio_voice_android_so.so.
        String libraryName = System.mapLibraryName("twilio_voice_android_so");
        // getDir with mode 0 (private) creates the directory if it is missing.
        return new File(context.getDir("lib", 0), libraryName);
    }

    public TwilioLibraryLoader() {
        ma.c_2 libraryLoader = new ma.c_2();
        ma.a_2 eventReporter = new ma.a_2();
        this.libraries = new HashSet<>();
        this.loader = libraryLoader;
        this.reporter = eventReporter;
    }
}
