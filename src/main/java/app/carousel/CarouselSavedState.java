/*
 * Parcelable snapshot of a carousel's first visible position, its offset and its selected
 * position, stacked on top of the view's superclass state.
 */
package app.carousel;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * onSaveInstanceStateで保存しておく状態
 */
public final class CarouselSavedState extends View.BaseSavedState {

    public int firstVisiblePosition;
    public int offset;

    public int selectedPosition;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The three ints are written after the superclass state, and CREATOR reads them back in
        // this exact order. Changing one side alone shifts every value.
        dest.writeInt(firstVisiblePosition);
        dest.writeInt(offset);
        dest.writeInt(selectedPosition);
    }

    public static final Creator<CarouselSavedState> CREATOR = new Creator() {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            // This constructor lets the superclass read its own state first, which leaves the
            // parcel positioned at the three ints.
            CarouselSavedState state = new CarouselSavedState(parcel);
            state.firstVisiblePosition = parcel.readInt();
            state.offset = parcel.readInt();
            state.selectedPosition = parcel.readInt();
            return state;
        }

        @Override
        public final Object[] newArray(int size) {
            return new CarouselSavedState[size];
        }
    };

    public CarouselSavedState(Parcel source) {
        super(source);
    }

    public CarouselSavedState(Parcelable state) {
        super(state);
    }
}
