/*
 * Inflates the user summary block and resolves each phone and email area, with its value text,
 * once in the constructor. Each area view is paired with a value text, so callers can hide the
 * area of a number or fill in its text. telEmptyArea has no text of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrerio.R;

/** The views of item_user_summary: a colleague's phone numbers and email on the user detail screen. */
public final class ItemUserSummaryBinding {
    private final View root;
    public final View telArea;
    public final TextView telValueText;
    public final View telExArea;
    public final TextView telExValueText;
    public final View telPrivateMobileArea;
    public final TextView telPrivateMobileValueText;
    public final View telMobileArea;
    public final TextView telMobileValueText;
    public final View telEmptyArea;
    public final View emailArea;
    public final TextView emailValueText;

    /**
     * The lookups run once here, so later access is only a field read. An id missing from the
     * layout leaves its field null instead of failing.
     */
    private ItemUserSummaryBinding(View root) {
        this.root = root;
        telArea = root.findViewById(R.id.telArea);
        telValueText = root.findViewById(R.id.telValueText);
        telExArea = root.findViewById(R.id.telExArea);
        telExValueText = root.findViewById(R.id.telExValueText);
        telPrivateMobileArea = root.findViewById(R.id.telPrivateMobileArea);
        telPrivateMobileValueText = root.findViewById(R.id.telPrivateMobileValueText);
        telMobileArea = root.findViewById(R.id.telMobileArea);
        telMobileValueText = root.findViewById(R.id.telMobileValueText);
        telEmptyArea = root.findViewById(R.id.telEmptyArea);
        emailArea = root.findViewById(R.id.emailArea);
        emailValueText = root.findViewById(R.id.emailValueText);
    }

    public View getRoot() {
        return root;
    }

    public static ItemUserSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the parent, when one is given, only supplies layout params.
        View root = inflater.inflate(R.layout.item_user_summary, parent, false);
        // Checks the parent for null before attaching, so attachToParent true with no parent just
        // returns a detached view.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemUserSummaryBinding(root);
    }
}
