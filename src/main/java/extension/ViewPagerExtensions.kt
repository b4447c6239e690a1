package extension

import androidx.viewpager.widget.ViewPager

/** Calls [onSelected] with the position of each page that becomes selected. */
fun ViewPager.onPageSelectedListener(onSelected: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            onSelected(position)
        }
    })
}
