/*
 * Binds one career row from the view model's careers list at the row's position. setVariable feeds
 * in the position and the view model, and each invalidates. executeBindings then picks the owner
 * whose card is shown and writes the date label and the resigned marker. Until the careers value
 * is non-null, the views stay as they were.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import app.persondetail.ui.PersonDetailViewModel2;
import app.util7.DateFormats;
import com.welrerio.R;
import com.welrerio.domain.entity.PersonCareer;
import com.welrerio.domain.entity.PersonCareerUser;
import java.util.Date;
import java.util.List;

/**
 * One career of the person info page's career section (layout item_person_detail_career): the card's image, the
 * year and month its card was exchanged ("Unknown" without a date) and whether the person has left the company. The
 * card shown is the signed-in user's, else the first owner's, as the row's model loads its image.
 */
public final class CareerRowBindingImpl extends BaseItemBinding {
    /**
     * A non-zero value means a rebind is pending; invalidateAll sets it to 1 and executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public CareerRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The cast requires the row's root view itself to be a CardView.
        super(bindingComponent, root, (CardView) root, (ImageView) root.findViewById(R.id.personTelvaViaImageView),
                (TextView) root.findViewById(R.id.careerDateText), (TextView) root.findViewById(R.id.careerResignedText));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPosition(Integer position) {
        // A new position invalidates the row, so a recycled row rebinds to its new career.
        mPosition = position;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 52 routes to setPosition and id 122 stores the view model. Any other id is refused
        // with false.
        if (variableId == 52) {
            setPosition((Integer) variable);
            return true;
        }
        if (variableId == 122) {
            // The value must be a PersonDetailViewModel2, or the cast throws.
            mItem = (PersonDetailViewModel2) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // With no view model or no careers yet, the row returns early and keeps its previous text
        // and visibility.
        List<PersonCareer> careers = mItem != null ? mItem.getCareers().getValue() : null;
        if (careers == null) {
            return;
        }
        // safeUnbox turns a null position into 0, so an unset row binds the first career. The
        // position must lie inside the list, or get throws.
        PersonCareer career = careers.get(safeUnbox(mPosition));
        // Each career needs at least one owner, or get(0) throws; the first owner is the fallback.
        PersonCareerUser owner = career.getOwners().get(0);
        // The loop keeps the last owner whose user id equals the view model's. For example, with
        // owners A and B where B matches, B's card date is shown; with no match, A's is shown.
        for (PersonCareerUser user : career.getOwners()) {
            if (user.getUserId().equals(mItem.getUserId())) {
                owner = user;
            }
        }
        Date exchangeDate = owner.getTelvaVia().getExchangeDate();
        // The base class's nameText receives the year-month label, or the unknown-date text when
        // the chosen owner's card has no exchange date.
        nameText.setText(exchangeDate != null
                ? getRoot().getContext().getString(R.string.person_detail_person_telvavia_label_text, DateFormats.formatYearMonth(exchangeDate))
                : getRoot().getContext().getString(R.string.person_detail_exchange_date_unsure_text));
        // GONE rather than INVISIBLE, so a row for a current employee leaves no gap for the
        // marker.
        subtitleText.setVisibility(career.isResigned() ? View.VISIBLE : View.GONE);
    }
}
