package com.welrerio.legacy.presentation.capture.camera

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welrerio.R
import extension.onPageSelectedListener
import pager.BaseFragmentPagerAdapter
import tutorial.TutorialPageFragment
import viewbinding.FreshInstallBinding

/**
 * Three fixed tutorial pages. Both the Next button on the last page and Skip close the activity.
 */
class FreshInstallUserCameraTutorialActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(FreshInstallBinding.inflate(layoutInflater)) {
            setContentView(root)
            viewPager.adapter = TutorialPagerAdapter(supportFragmentManager)
            // With 3 pages, only position 2 hides Skip. With no adapter the count is 0, the target
            // is -1, and no position matches.
            viewPager.onPageSelectedListener { position ->
                // 最後のページではスキップボタンを隠す
                skipButton.visibility =
                    if (position == (viewPager.adapter?.count ?: 0) - 1) View.INVISIBLE else View.VISIBLE
            }
            nextButton.setOnClickListener {
                // On the last page, currentItem 2 gives 3, which is not below the count of 3, so
                // Next closes the screen instead of paging.
                val nextItemPosition = viewPager.currentItem + 1
                if (nextItemPosition < (viewPager.adapter?.count ?: 0)) {
                    viewPager.currentItem += 1
                } else {
                    finish()
                }
            }
            skipButton.setOnClickListener {
                finish()
            }
        }
    }

    class TutorialPagerAdapter(fm: FragmentManager) : BaseFragmentPagerAdapter(fm) {

        /**
         * Must equal the number of branches in getItem; any other position throws
         * IllegalArgumentException.
         */
        override fun getCount() = 3

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    // Pages receive resource IDs in their arguments, which the fragment manager
                    // keeps, so a recreated page can rebuild itself from them.
                    TutorialPageFragment().apply {
                        arguments = Bundle().also {
                            it.putInt("key.title.id", R.string.camera_tutorial_first_title_text)
                            it.putInt(
                                "key.message.id",
                                R.string.camera_tutorial_first_description_text
                            )
                            it.putInt("key.image.id", R.drawable.camera_tutorial1_image)
                        }
                    }
                }
                1 -> {
                    TutorialPageFragment().apply {
                        arguments = Bundle().also {
                            it.putInt("key.title.id", R.string.camera_tutorial_second_title_text)
                            it.putInt(
                                "key.message.id",
                                R.string.camera_tutorial_second_description_text
                            )
                            it.putInt("key.image.id", R.drawable.camera_tutorial2_image)
                        }
                    }
                }
                2 -> {
                    TutorialPageFragment().apply {
                        arguments = Bundle().also {
                            it.putInt("key.title.id", R.string.camera_tutorial_third_title_text)
                            it.putInt(
                                "key.message.id",
                                R.string.camera_tutorial_third_descripiton_text
                            )
                            it.putInt("key.image.id", R.drawable.camera_tutorial3_image)
                        }
                    }
                }
                else -> throw IllegalArgumentException()
            }
        }
    }
}
