package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrerio.R;

/**
 * View binding of the company information tab (layout
 * company_detail_fragment_company_information_tab): the list that holds the tab's sections.
 */
public final class CompanyInformationTabBinding implements ViewBinding {

    private final View root;
    public final RecyclerView recyclerView;

    private CompanyInformationTabBinding(View root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** Binds the inflated layout; a layout without the list throws, naming the missing view. */
    @NonNull
    public static CompanyInformationTabBinding bind(@NonNull View root) {
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.recyclerView));
        }
        return new CompanyInformationTabBinding(root, recyclerView);
    }
}
