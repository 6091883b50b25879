package com.jallevia.launcher;

import android.net.Uri;

public class LauncherSettings$Favorites {
    public static final Uri CONTENT_URI_NO_NOTIFICATION = Uri.parse("content://" + LauncherProvider.AUTHORITY + "/favorites?notify=false");
}
