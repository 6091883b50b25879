/*
 * Builds the two provider uris from the authority; the last path segment of each names the table
 * LauncherProvider uses.
 */
package com.jallevia.launcher;

import android.net.Uri;

public class LauncherSettings {
    public static class Favorites {
        public static final Uri CONTENT_URI_NO_NOTIFICATION = Uri.parse("content://" + LauncherProvider.AUTHORITY + "/favorites?notify=false");
    }

    public static class WorkspaceScreens {
        public static final Uri CONTENT_URI = Uri.parse("content://" + LauncherProvider.AUTHORITY + "/workspaceScreens");
    }
}
