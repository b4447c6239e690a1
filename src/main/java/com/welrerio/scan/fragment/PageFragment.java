/*
 * Builds one page of the flow from its arguments bundle: title, image and message are always set,
 * while two sub-messages and a link text appear only when their keys are present. An animated
 * image is kept so subclasses can start, stop or pin it to its first or last frame, and it runs
 * only while the page is reported visible.
 */
package com.welrerio.scan.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welrerio.scan.R;

public class PageFragment extends Fragment {

    /**
     * Set only while a view exists and its image is an AnimationDrawable; null otherwise, which
     * turns every animation helper below into a no-op.
     */
    private AnimationDrawable mAnimation;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(
                R.layout.fragment_page, container, false);

        // The bundle must be present and hold resource ids under the title, image and message
        // keys, since those are read without a check.
        final Bundle args = getArguments();

        final TextView titleView =
                view.findViewById(R.id.fragment_page_title);
        titleView.setText(args.getInt("com.welrerio.scan.Title"));

        final ImageView imageView =
                view.findViewById(R.id.fragment_page_image);
        imageView.setImageResource(args.getInt("com.welrerio.scan.Image"));

        final Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            mAnimation = (AnimationDrawable) drawable;
            // Stopped on creation and started here only if the page is already visible;
            // otherwise it runs once setUserVisibleHint reports the page visible.
            mAnimation.stop();
            if (getUserVisibleHint()) {
                mAnimation.start();
            }
        }

        final TextView messageView =
                view.findViewById(R.id.fragment_page_message);
        messageView.setText(args.getInt("com.welrerio.scan.Message"));

        final TextView subMessageView =
                view.findViewById(R.id.fragment_page_sub_message);
        final String subMessageId = "com.welrerio.scan.SubMessage";
        // The group is made visible only when its key is present; otherwise it stays as the layout
        // defines it.
        if (args.containsKey(subMessageId)) {
            subMessageView.setText(args.getInt(subMessageId));
            view.findViewById(R.id.fragment_page_sub_message_group)
                    .setVisibility(View.VISIBLE);
        }

        final TextView subMessageView2 =
                view.findViewById(R.id.fragment_page_sub_message2);
        final String subMessage2Id = "com.welrerio.scan.SubMessage2";
        if (args.containsKey(subMessage2Id)) {
            subMessageView2.setText(args.getInt(subMessage2Id));
            view.findViewById(R.id.fragment_page_sub_message_group2)
                    .setVisibility(View.VISIBLE);
        }

        final String linkId = "com.welrerio.scan.LinkText";
        if (args.containsKey(linkId)) {
            final TextView linkView =
                    view.findViewById(R.id.fragment_page_link_text);
            linkView.setText(args.getInt(linkId));
            linkView.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared with the view so the helpers below do not act on a drawable from a destroyed
        // view.
        mAnimation = null;
        super.onDestroyView();
    }

    public void setFirstImage() {
        if (mAnimation != null) {
            mAnimation.selectDrawable(0);
        }
    }

    public void setLastImage() {
        if (mAnimation != null) {
            // Shows the final frame, e.g. index 4 of a five-frame animation, freezing the page at
            // its end state.
            mAnimation.selectDrawable(mAnimation.getNumberOfFrames() - 1);
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hidden page stops and rewinds to frame 0, so it starts from the beginning when shown
        // again.
        if (mAnimation != null) {
            if (isVisibleToUser) {
                startAnimation();
            } else {
                stopAnimation();
                setFirstImage();
            }
        }
    }

    public void startAnimation() {
        if (mAnimation != null) {
            mAnimation.start();
        }
    }

    public void stopAnimation() {
        if (mAnimation != null) {
            mAnimation.stop();
        }
    }
}
