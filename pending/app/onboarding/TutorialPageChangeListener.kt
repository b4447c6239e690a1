package app.onboarding

import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.welrerio.R

class TutorialPageChangeListener(
        val pages: List<TutorialDialogFragment.TutorialPage>,
        val finishButtonTextId: Int,
        val nextButton: Button) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Example with 3 pages: positions 0 and 1 show "next", and position 2 shows
     * finishButtonTextId.
     */
    override fun onPageSelected(position: Int) {
        nextButton.setText(if (position < (pages.size - 1)) {
            R.string.tutorial_next_button_text
        } else {
            finishButtonTextId
        })
    }
}
