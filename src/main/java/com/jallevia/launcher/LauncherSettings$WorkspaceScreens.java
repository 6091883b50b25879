package com.jallevia.launcher;

import android.net.Uri;

public class LauncherSettings$WorkspaceScreens {
    public static final Uri CONTENT_URI = Uri.parse("content://" + LauncherProvider.AUTHORITY + "/workspaceScreens");
}
