/*
 * Builds the three pages of the connect walkthrough on demand. Position 1 gives a startup page,
 * position 2 a connect page, and position 0 or any other value a plain page. Each page gets a
 * Bundle of resource ids under fixed keys for its title, image and message, plus at most one
 * optional extra. The page fragments read their content from these keys, so a key must be renamed
 * in both places at once.
 */
package com.welrerio.scan.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welrerio.scan.R;
import com.welrerio.scan.fragment.ConnectFragment;
import com.welrerio.scan.fragment.PageFragment;
import com.welrerio.scan.fragment.StartUpFragment;

import pager.FragmentPagerAdapterBase;

public class ConnectFragmentPagerAdapter extends FragmentPagerAdapterBase
{
	
	public ConnectFragmentPagerAdapter(FragmentManager fragmentManager)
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
		// The two optional ids start at -1, meaning absent, so only the branch that sets one adds
		// it to the bundle. Position 0 sets the sub-message, and positions 1 and 2 set the link
		// text instead.
		int title, image, message, submessage = -1, linktext = -1;
		switch (position)
		{
			case 1:
				fragment = new StartUpFragment();
				title = R.string.scanner_setup_activate_subtitle_label_text;
				image = R.drawable.fragment_startup_animation;
				message = R.string.scanner_setup_activate_description_label_text;
				linktext = R.string.scanner_setup_activate_annotation_wifi_on_label_text;
				break;
			case 2:
				fragment = new ConnectFragment();
				title = R.string.scanner_setup_connect_subtitle_label_text;
				image = R.drawable.fragment_connect_animation;
				message = R.string.scanner_setup_connect_description_label_text;
				linktext = R.string.scanner_setup_connect_already_wifi_connected_button_text;
				break;
			// This covers position 0 and also any position outside 0 to 2, so an unexpected index
			// still yields a valid plain page.
			default:
				fragment = new PageFragment();
				title = R.string.scanner_setup_prepare_subtitile_label_text;
				image = R.drawable.walkthrough_img_ix500_01;
				message = R.string.scanner_setup_prepare_description_label_text;
				submessage = R.string.scanner_setup_prepare_annotation_already_opened_label_text;
		}
		
		Bundle args = new Bundle();
		args.putInt("com.welrerio.scan.Title", title);
		args.putInt("com.welrerio.scan.Image", image);
		args.putInt("com.welrerio.scan.Message", message);
		// The check keeps absent extras out of the bundle entirely, so a reader can test for the
		// key rather than compare against -1.
		if (submessage != -1)
			args.putInt("com.welrerio.scan.SubMessage", submessage);
		if (linktext != -1)
			args.putInt("com.welrerio.scan.LinkText", linktext);
		fragment.setArguments(args);
		
		return fragment;
	}
	
}
