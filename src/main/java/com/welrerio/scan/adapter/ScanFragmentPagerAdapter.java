/*
 * Builds the three pages of the scan walkthrough. Position 0, or any unexpected position, gives a
 * plain page with two notes. Position 2 gives a disconnect page with one note. Position 1 gives
 * the scan page, which is returned at once with no Bundle. The other pages get resource ids under
 * the same keys the connect adapter uses, with a second sub-message key added.
 */
package com.welrerio.scan.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welrerio.scan.R;
import com.welrerio.scan.fragment.DisconnectFragment;
import com.welrerio.scan.fragment.PageFragment;
import com.welrerio.scan.fragment.ScanFragment;

import pager.FragmentPagerAdapterBase;

public class ScanFragmentPagerAdapter extends FragmentPagerAdapterBase
{
	
	public ScanFragmentPagerAdapter(FragmentManager fragmentManager)
	{
		super(fragmentManager);
	}
	
	@Override
	public int getCount()
	{
		return 3;
	}
	
	@Override
	public Fragment getItem(final int position)
	{
		Fragment fragment;
		// title, image and message need no initial value, because the only branch that skips
		// setting them returns before they are read.
		int title, image, message, submessage1 = -1, submessage2 = -1;
		switch (position)
		{
			case 1:
				fragment = new ScanFragment();
				// Since no arguments are set here, this page's fragment must not depend on
				// getArguments for its content.
				return fragment; // this page gets no arguments
			case 2:
				fragment = new DisconnectFragment();
				title = R.string.scanner_disconnect_subtitle_label_text;
				image = R.drawable.fragment_disconnect_animation;
				message = R.string.scanner_disconnect_description_label_text;
				submessage1 = R.string.scanner_disconnect_annotation_wait_time_label_text;
				break;
			default:
				fragment = new PageFragment();
				title = R.string.scanner_scan_subtitle_label_text;
				image = R.drawable.walkthrough_img_ix500_07;
				message = R.string.scanner_scan_description_label_text;
				submessage1 = R.string.scanner_scan_annotation_card_direction_label_text;
				submessage2 = R.string.scanner_scan_annotation_card_quantity_label_text;
		}
		
		Bundle args = new Bundle();
		args.putInt("com.welrerio.scan.Title", title);
		args.putInt("com.welrerio.scan.Image", image);
		args.putInt("com.welrerio.scan.Message", message);
		// -1 marks an absent note. Position 2 sets only the first, and position 0 sets both.
		if (submessage1 != -1)
			args.putInt("com.welrerio.scan.SubMessage", submessage1);
		if (submessage2 != -1)
			args.putInt("com.welrerio.scan.SubMessage2", submessage2);
		fragment.setArguments(args);
		
		return fragment;
	}
	
}
