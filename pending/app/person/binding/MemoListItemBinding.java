package app.person.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.feature.persondetail.memolist.MemoListViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a memo row with title, subtitle, icon and footer views. The subclass ties the row to
 * the memo list view model and its position.
 */
public abstract class MemoListItemBinding extends ViewDataBinding {
    public final TextView footerText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public MemoListViewModel mMemoListViewModel;
    public Integer mItemValue;

    public MemoListItemBinding(final DataBindingComponent bindingComponent, final View root, final TextView titleText, final TextView subtitleText, final ImageView iconImage, final TextView footerText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.footerText = footerText;
    }

    /**
     * Implementations store the value and mark their own dirty bit.
     */
    public abstract void setMemoListViewModel(final MemoListViewModel p0);

    public abstract void setItemValue(final Integer p0);
}
