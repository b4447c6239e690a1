/*
 * Lets the user pick one device name from the list passed in the PFUDeviceNames extra and returns
 * it to the caller. The Connect menu item starts disabled and is enabled by the first tap on a
 * list row. Pressing it sends the checked name back under the PFUDeviceName extra with RESULT_OK.
 * The close icon finishes without setting a result, so Android reports RESULT_CANCELED.
 */
package com.welrerio.scan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welrerio.scan.R;

import java.util.ArrayList;

public class SelectDeviceActivity extends AppCompatActivity {
    private ListView mListView;
    private Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_device);
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.scanner_setup_header_title_text);
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.inflateMenu(R.menu.menu_select_device);
        mToolbar.getMenu().findItem(R.id.menu_select_device_connect).setEnabled(false);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int checkedItemPosition = mListView.getCheckedItemPosition();
                // -1 means no row is checked, and the click is then reported as not handled.
                if (checkedItemPosition == -1) {
                    return false;
                }
                String pfuDeviceName = (String) mListView.getItemAtPosition(checkedItemPosition);
                Intent intent = new Intent();
                intent.putExtra("com.welrerio.scan.PFUDeviceName", pfuDeviceName);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return true;
            }
        });
        Intent intent = getIntent();
        ArrayList<String> pfuDeviceNames = intent.getStringArrayListExtra("com.welrerio.scan.PFUDeviceNames");
        // Without the extra no adapter is attached, so no row can be tapped and Connect stays
        // disabled.
        if (pfuDeviceNames == null) {
            return;
        }
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.list_device_info_item, android.R.id.text1, pfuDeviceNames);
        mListView = findViewById(R.id.activity_select_device_list);
        mListView.setAdapter(adapter);
        // Single choice mode makes the ListView remember the tapped row, which the menu handler
        // reads back through getCheckedItemPosition.
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mToolbar.getMenu().findItem(R.id.menu_select_device_connect).setEnabled(true);
            }
        });
    }
}
