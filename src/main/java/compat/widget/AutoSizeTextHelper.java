/*
 * Holds autosize settings for one TextView: the type starts at AUTO_SIZE_TEXT_TYPE_NONE, the size
 * bounds and step start at -1f, and the preset size list is empty. isAutoSizeSupported excludes
 * AppCompatEditText, and normalizeSizes turns a preset size array into a sorted list of distinct
 * positive sizes.
 */
package compat.widget;

import android.content.Context;
import android.graphics.RectF;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class AutoSizeTextHelper {
    static {
        new RectF();
        new ConcurrentHashMap<>();
    }

    public final TextView textView;
    public final Context context;

    public int autoSizeTextType = TextView.AUTO_SIZE_TEXT_TYPE_NONE;

    /**
     * -1f until set, which is below any real text size.
     */
    public float minTextSize = -1f;
    public float maxTextSize = -1f;
    public float stepGranularity = -1f;

    public int[] autoSizeTextSizes = new int[0];
    public boolean needsAutoSize = false;

    public AutoSizeTextHelper(TextView textView) {
        this.textView = textView;
        context = textView.getContext();
        new DefaultAutoSizeHelper();
    }

    public static class AutoSizeBase {

    }

    public static class AutoSizeDefaults extends AutoSizeBase {

    }

    public static final class DefaultAutoSizeHelper extends AutoSizeDefaults {

    }

    public final boolean isAutoSizeSupported() {
        // TextViews that are AppCompatEditText instances are excluded from autosizing.
        return !(textView instanceof AppCompatEditText);
    }

    public static int[] normalizeSizes(int[] sizes) {
        final int size = sizes.length;
        if (size == 0) {
            return sizes;
        }

        // Sorting happens in place, so the caller's array is reordered even when it is returned
        // unchanged.
        Arrays.sort(sizes);

        final ArrayList<Integer> uniqueSizes = new ArrayList<>();
        for (int i = 0; i < size; ++i) {
            final int sizeValue = sizes[i];
            // binarySearch is valid because values are added in ascending order, which keeps
            // uniqueSizes sorted; zero and negative sizes are dropped.
            if (sizeValue > 0 && Collections.binarySearch(uniqueSizes, sizeValue) < 0) {
                uniqueSizes.add(sizeValue);
            }
        }

        // Example: {24, 12, 0, 12} sorts to {0, 12, 12, 24} and keeps {12, 24}; since 4 differs
        // from 2, a new two-element array is returned.
        if (size == uniqueSizes.size()) {
            return sizes;
        } else {
            final int uniqueSizesSize = uniqueSizes.size();
            sizes = new int[uniqueSizesSize];
            for (int i = 0; i < uniqueSizesSize; ++i) {
                sizes[i] = uniqueSizes.get(i);
            }
        }
        return sizes;
    }
}
