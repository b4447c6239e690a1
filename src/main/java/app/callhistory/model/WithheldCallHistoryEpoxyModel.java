package app.callhistory.model;

import android.annotation.SuppressLint;

import app.calllog.model.CallHistory;
import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

/**
 * There is no listener here, so equality and hashing cover only the history by value and
 * showDivider.
 */
@SuppressLint("NonConstantResourceId")
public final class WithheldCallHistoryEpoxyModel extends WithheldCallHistoryItemModel implements d0_2<k_2.a_2> {
    public WithheldCallHistoryEpoxyModel() {
        // Dividers default to visible. Since showDivider is in equals, toggling it makes the model
        // unequal.
        showDivider = true;
    }

    @Override
    public void A(Object holder) {
        super.J((k_2.a_2) holder);
    }

    @Override
    public void b(int position, Object holder) {
        B(
                position,
                "The model was changed during the bind call."
        );
    }

    /**
     * Intentionally empty, as is E below.
     */
    @Override
    public void z(int i, t_2 holder) {
    }

    @Override
    public void E(t_2 holder) {
    }

    @Override
    public void A(t_2 holder) {
        super.J((k_2.a_2) holder);
    }

    @Override
    public void d(int position, Object holder) {
        B(
                position,
                "The model was changed between being added to the controller and being bound."
        );
    }

    /**
     * Returns this instance whatever super.q returns.
     */
    @Override
    public v_2 q(long id) {
        super.q(id);
        return this;
    }

    /**
     * Same as q but typed to this class, so calls can keep chaining on it.
     */
    public WithheldCallHistoryEpoxyModel setItemId(long id) {
        super.q(id);
        return this;
    }

    @Override
    public v_2 r(CharSequence key) {
        super.r(key);
        return this;
    }

    @Override
    public String toString() {
        // "isDividerTopVisible" is the label for showDivider.
        return
                "WithheldCallHistoryEpoxyModel_{withheldCallHistory="
                        + withheldCallHistory
                        + ", isDividerTopVisible="
                        + showDivider
                        + "}"
                        + super.toString();
    }

    @Override
    public int n() {
        return R.layout.call_history_item_withheld;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Only this exact final class can be equal.
        if (!(o instanceof WithheldCallHistoryEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        WithheldCallHistoryItemModel that = (WithheldCallHistoryEpoxyModel) o;
        CallHistory.UnknownCallHistory previousWithheldCallHistory;
        previousWithheldCallHistory = this.withheldCallHistory;
        if (previousWithheldCallHistory != null
                ? !previousWithheldCallHistory.equals(that.withheldCallHistory)
                : that.withheldCallHistory != null) {
            return false;
        }
        if (showDivider != that.showDivider) {
            return false;
        }
        return true;
    }

    @Override
    public void z(int i, Object holder) {
        k_2.a_2 typedHolder;

        // The cast result is unused; a holder of another type throws ClassCastException.
        typedHolder = (k_2.a_2) holder;
    }

    @Override
    public void y(float f1, float f2, int i1, int i2, Object holder) {
        k_2.a_2 typedHolder;

        typedHolder = (k_2.a_2) holder;
    }

    @Override
    public void f(q_2 controller) {
        // Added to the controller before g runs.
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public int hashCode() {
        int result;

        // 923521 == 31 * 31 * 31 * 31
        result = super.hashCode() * 923521;

        // Must mirror equals, which compares only these two fields after super. Int overflow wraps
        // harmlessly.
        result = 31 * result + (withheldCallHistory != null ? withheldCallHistory.hashCode() : 0);
        result = 31 * result + (showDivider ? 1 : 0);
        return result;
    }
}
