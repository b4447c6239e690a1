/*
 * Inflates the holders screen and checks that its toolbar and list exist before it builds the
 * binding. The root layout, toolbar and list are then exposed as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welrerio.R;

/**
 * The views of person_detail_activity_telvavia_holders: the toolbar and the list below it.
 */
public final class PersonDetailActivityTelvaviaHoldersBinding {

    public final LinearLayout rootLayout;

    public final Toolbar toolbar;

    public final RecyclerView recyclerView;

    public PersonDetailActivityTelvaviaHoldersBinding(LinearLayout rootLayout, Toolbar toolbar, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static PersonDetailActivityTelvaviaHoldersBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.person_detail_activity_telvavia_holders, null, false);
        // i holds the id being checked, so the error below names the first view that is missing.
        int i = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, i);
        // The toolbar is checked first; if it is missing, the list is not looked up at all.
        if (toolbar != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
            if (recyclerView != null) {
                // The cast assumes the layout root is a LinearLayout.
                return new PersonDetailActivityTelvaviaHoldersBinding((LinearLayout) inflate, toolbar, recyclerView);
            }
        }
        // Reached when either view is missing. For example, a missing recyclerView gives the
        // message with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
