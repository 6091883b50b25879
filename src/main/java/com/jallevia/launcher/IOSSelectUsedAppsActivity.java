/*
 * Lists every launchable app with checkboxes and returns the package names of the ticked apps as
 * the "used" string list extra. Launcher reads that list when the result arrives under request
 * code 20206.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.model.x.launcher.R;

import java.util.ArrayList;

public class IOSSelectUsedAppsActivity extends Activity {
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, IOSSelectUsedAppsActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<AppInfo> apps = LauncherModel.loadAllApps(this);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        Button done = new Button(this);
        done.setText(R.string.done);
        done.setOnClickListener(v -> {
            ArrayList<String> used = new ArrayList<>();
            for (int i = 0; i < apps.size(); i++) {
                // Row i matches apps.get(i) because the adapter is built from apps in the same
                // order, and the footer comes after the last row.
                if (list.isItemChecked(i)) {
                    // A package with several launcher activities can appear more than once in the
                    // list.
                    used.add(apps.get(i).intent.getComponent().getPackageName());
                }
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("used", used));
            finish();
        });
        list.addFooterView(done);
        // Titles are shown through their toString in the stock multiple-choice row layout.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, apps.stream().map(a -> a.title).toArray()));
        setContentView(list);
    }
}
