/*
 * Binds the passcode layout's eighteen views by id and keeps them in typed final fields. inflate
 * inflates the layout and hands the resulting root to bind. bind looks each id up below that root
 * and stops at the first one it cannot find. Otherwise it passes the found views, in id order, to
 * the private constructor, which casts each one into its field. The fields are set once, so a
 * binding stays tied to the view tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrerio.R;

/**
 * View binding of layout/view_passcode_input: the title, hint, four dots and the digit pad.
 */
public final class ViewPasscodeInputBinding implements ViewBinding {
    /**
     * The view bind was given and getRoot returns; after inflate with attachToParent true this is
     * the parent, not the layout's own top view.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayout digitRow;

    @NonNull
    public final ImageView dot1;

    @NonNull
    public final ImageView dot2;

    @NonNull
    public final ImageView dot3;

    @NonNull
    public final ImageView dot4;

    @NonNull
    public final Button digit0;

    @NonNull
    public final Button digit1;

    @NonNull
    public final Button digit2;

    @NonNull
    public final Button digit3;

    @NonNull
    public final Button digit4;

    @NonNull
    public final Button digit5;

    @NonNull
    public final Button digit6;

    @NonNull
    public final Button digit7;

    @NonNull
    public final Button digit8;

    @NonNull
    public final Button digit9;

    @NonNull
    public final Button deleteButton;

    /**
     * Views are read by position, so these indexes must follow the order of ids in bind: titleText
     * at 0, dot1 to dot4 at 3 to 6, digit0 to digit9 at 7 to 16, deleteButton at 17. Changing one
     * side alone casts the wrong view. That gives a ClassCastException when the types differ, or
     * silently swapped fields when they match.
     */
    private ViewPasscodeInputBinding(@NonNull View rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.titleText = (TextView) views[0];
        this.hintText = (TextView) views[1];
        this.digitRow = (LinearLayout) views[2];
        this.dot1 = (ImageView) views[3];
        this.dot2 = (ImageView) views[4];
        this.dot3 = (ImageView) views[5];
        this.dot4 = (ImageView) views[6];
        this.digit0 = (Button) views[7];
        this.digit1 = (Button) views[8];
        this.digit2 = (Button) views[9];
        this.digit3 = (Button) views[10];
        this.digit4 = (Button) views[11];
        this.digit5 = (Button) views[12];
        this.digit6 = (Button) views[13];
        this.digit7 = (Button) views[14];
        this.digit8 = (Button) views[15];
        this.digit9 = (Button) views[16];
        this.deleteButton = (Button) views[17];
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With attachToParent the layout's views go into parent, which then is the binding's root.
     */
    @NonNull
    public static ViewPasscodeInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because bind then searches the whole parent, an id that also exists elsewhere under
        // parent can be matched there instead of in this layout.
        View root = inflater.inflate(R.layout.view_passcode_input, parent, attachToParent);
        return bind(root);
    }

    @NonNull
    public static ViewPasscodeInputBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.titleText, R.id.hintText, R.id.digitRow, R.id.dot1, R.id.dot2, R.id.dot3, R.id.dot4, R.id.digit0, R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4, R.id.digit5, R.id.digit6, R.id.digit7, R.id.digit8, R.id.digit9, R.id.deleteButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches below rootView, so an id on rootView itself is not
            // matched.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its package:type/name form so the
                // message names the view; the throw happens at the first missing id, so later
                // missing ids go unreported.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new ViewPasscodeInputBinding(rootView, views);
    }
}
