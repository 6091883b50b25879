/*
 * Shows the free and total space of the data partition and a button into the system internal
 * storage settings, with the layout built in code rather than inflated. The figures are read once
 * in onCreate, so they stay as they were when the activity was created.
 */
package com.launcher.sidebar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.format.Formatter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.x.launcher.R;

public class StorageManageActivity extends Activity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, StorageManageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        TextView info = new TextView(this);
        // storage_info takes two arguments, available first and total second; formatFileSize turns
        // each byte count into localized text.
        info.setText(getString(R.string.storage_info, Formatter.formatFileSize(this, stat.getAvailableBytes()), Formatter.formatFileSize(this, stat.getTotalBytes())));
        Button settings = new Button(this);
        settings.setText(R.string.storage_settings);
        // Opens the system screen with a plain intent, leaving this activity underneath.
        settings.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(info);
        layout.addView(settings);
        setContentView(layout);
    }
}
