package com.jallevia.launcher;

import android.content.Intent;

/** A launchable app: its label and the intent that starts its main activity. */
public class AppInfo {
    public CharSequence title;
    public Intent intent;
}
