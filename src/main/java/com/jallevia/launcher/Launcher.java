/*
 * Hosts the home screen. onCreate wires the edit-bar buttons to their listeners, loads installed
 * apps, has LauncherModel build or read the workspace, and then has the workspace bind its items.
 * mCurOverviewEditMode is shared state: 0 is normal use, the overview methods set 1 and 2, and
 * BubbleTextView and the settings runnable branch on it. Tidying gathers desktop shortcuts into
 * folders by category, recent use or name, then restarts. The folder and storage dialogs are kept
 * in fields so one can be dismissed and the other isn't shown twice.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.provider.Settings;
import android.view.View;

import com.jallevia.launcher.dialog.MaterialDialog;
import com.jallevia.launcher.setting.data.SettingData;
import com.model.x.launcher.R;

import f.a.a.g_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class Launcher extends Activity {
    /**
     * Delay in ms used by the settings, launcher-settings and wallpaper listeners; each new tap
     * within it restarts the wait.
     */
    static final int SCALE_ANIMATION_DELAYED = 300;
    Workspace mWorkspace;
    DragController mDragController = new DragController();
    View mOverviewDragPageTip;
    View mOverviewCreateFolderTip;
    boolean[] leftUp = new boolean[1];
    int mCurOverviewEditMode;
    ArrayList<AppInfo> mDrawerShowApps;
    private final DeviceProfile mDeviceProfile = new DeviceProfile();
    private MaterialDialog mOpenFolder;
    /**
     * Non-null while the low-storage dialog is up; it is cleared by that dialog's dismiss
     * listener.
     */
    private g_2 mStorageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        mWorkspace = findViewById(R.id.workspace);
        mOverviewDragPageTip = findViewById(R.id.align_icons);
        mOverviewDragPageTip.setOnClickListener(new AlignIconsClickListener(this));
        mOverviewCreateFolderTip = findViewById(R.id.create_folder);
        mOverviewCreateFolderTip.setOnClickListener(new CreateFolderClickListener(this));
        findViewById(R.id.diy_desktop).setOnClickListener(new DiyDesktopClickListener(this));
        findViewById(R.id.tidy).setOnClickListener(v -> showTidyDialog());
        findViewById(R.id.tips).setOnClickListener(new OverviewTipClickListener(this));
        findViewById(R.id.settings).setOnClickListener(new SettingsClickListener(this));
        findViewById(R.id.settings).setOnLongClickListener(new LongClickSettingsListener(this));
        findViewById(R.id.wallpaper).setOnClickListener(new WallpaperClickListener(this));
        findViewById(R.id.widgets).setOnClickListener(new WidgetClickListener(this));
        findViewById(R.id.launcher_settings).setOnClickListener(new LauncherSettingsClickListener(this));
        // Apps load first because loadWorkspace fills first-run pages from this list, and
        // bindItems runs after the static item list is filled.
        mDrawerShowApps = LauncherModel.loadAllApps(this);
        LauncherModel.loadWorkspace(this, mDeviceProfile, mDrawerShowApps);
        mWorkspace.bindItems();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // The dialog appears when free space is under a tenth of the total: 3 GB free of 64 GB
        // gives 30 < 64. The null check stops each resume from stacking another dialog.
        if (mStorageDialog == null && stat.getAvailableBytes() * 10 < stat.getTotalBytes()) {
            setStorageDialog(this, new g_2(this, R.string.low_storage, null, null, new StorageDialogCallback(this),
                    d -> setStorageDialog(this, null), R.string.clean_up, android.R.string.cancel)).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity; it only leaves edit mode, hides the bar and clears the
        // selection.
        mCurOverviewEditMode = 0;
        findViewById(R.id.edit_bar).setVisibility(View.GONE);
        mDragController.clearSelection();
    }

    public DeviceProfile getDeviceProfile() {
        return mDeviceProfile;
    }

    boolean showOverviewMode() {
        // Mode 1 shows the align and create-folder tips, while mode 2 hides them and shows the add
        // bar.
        mCurOverviewEditMode = 1;
        findViewById(R.id.edit_bar).setVisibility(View.VISIBLE);
        findViewById(R.id.add_edit_bar).setVisibility(View.GONE);
        mOverviewDragPageTip.setVisibility(View.VISIBLE);
        mOverviewCreateFolderTip.setVisibility(View.VISIBLE);
        return true;
    }

    void overviewModeWithAddEdit() {
        mCurOverviewEditMode = 2;
        mOverviewDragPageTip.setVisibility(View.INVISIBLE);
        mOverviewCreateFolderTip.setVisibility(View.INVISIBLE);
        findViewById(R.id.add_edit_bar).setVisibility(View.VISIBLE);
    }

    void openFolder(FolderInfo folder) {
        mOpenFolder = new MaterialDialog(this);
        mOpenFolder.setTitle(folder.title);
        // Index which maps straight into folder.contents, because the titles are built in that
        // same order.
        mOpenFolder.setItems(folder.contents.stream().map(s -> s.title).toArray(CharSequence[]::new),
                (d, which) -> startActivity(folder.contents.get(which).intent));
        // The tidy choice inside a folder is handled by TidyFolderDialogCallback with classify,
        // A-Z and cancel buttons.
        mOpenFolder.setPositiveButton(R.string.tidy, v -> new g_2(this, R.string.tidy, null, null, new TidyFolderDialogCallback(this),
                null, R.string.classify, R.string.a_z, android.R.string.cancel).show());
        mOpenFolder.show();
    }

    public void closeFolder() {
        if (mOpenFolder != null) {
            mOpenFolder.dismiss();
            mOpenFolder = null;
        }
    }

    private void showTidyDialog() {
        // A one-element array lets SortCancelListener share the flag by reference; it is true when
        // no top-level item is a folder.
        boolean[] noClassify = {LauncherModel.sBgWorkspaceItems.stream().noneMatch(item -> item instanceof FolderInfo)};
        new g_2(this, R.string.tidy, getResources().getStringArray(R.array.tidy_options), new AllowAllSelectionListener(this),
                new TidyOptionsDialogCallback(this), new SortCancelListener(this, noClassify), android.R.string.ok, android.R.string.cancel).show();
    }

    public void startWallpaper() {
        // Request code 1 routes the picked image back to onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The wallpaper is set only for a successful pick; the content stream is handed straight
        // to WallpaperManager.
        if (resultCode == RESULT_OK && requestCode == 1) {
            try {
                WallpaperManager.getInstance(this).setStream(getContentResolver().openInputStream(data.getData()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == RESULT_OK && requestCode == 20206) {
            tidyUnusedApps(data.getStringArrayListExtra("used"), true);
        }
    }

    public void startSettings() {
        new MaterialDialog(this).setTitle(R.string.launcher_settings)
                .setItems(R.array.wallpaper_sources, (d, which) -> SettingData.setDesktopStyleWallpaper(this, which)).show();
    }

    /**
     * Both flags are ignored; the dialog only lists installed widget provider labels and does
     * nothing on a tap.
     */
    public void showWidgetsView(boolean animated, boolean resetPage) {
        new MaterialDialog(this).setTitle(R.string.widgets).setItems(AppWidgetManager.getInstance(this).getInstalledProviders().stream()
                .map(p -> p.loadLabel(getPackageManager())).toArray(CharSequence[]::new), null).show();
    }

    public void tidyUnusedApps(boolean restart) {
        // The window covers the last 15 days (15 * 86400000 ms); the long literal keeps the
        // arithmetic in long. Only packages last used inside that window count as used.
        long since = System.currentTimeMillis() - 15 * 86400000L;
        tidyUnusedApps(getSystemService(UsageStatsManager.class).queryUsageStats(UsageStatsManager.INTERVAL_BEST, since, since + 15 * 86400000L).stream()
                .filter(stats -> stats.getLastTimeUsed() >= since).map(UsageStats::getPackageName).collect(Collectors.toList()), restart);
    }

    private void tidyUnusedApps(List<String> usedPackages, boolean restart) {
        // Starts from every top-level shortcut and drops those whose package was used; what
        // remains goes into one folder titled from R.string.unused_apps.
        ArrayList<ShortcutInfo> unused = desktopApps();
        unused.removeIf(app -> usedPackages.contains(app.intent.getComponent().getPackageName()));
        // No folder is made when every app was used, since addFolder reads the first item.
        if (!unused.isEmpty()) {
            LauncherModel.addFolder(this, getString(R.string.unused_apps), unused);
        }
        if (restart) {
            // The restart runnable is run directly on the calling thread.
            new KillProcessRunnable(this).run();
        }
    }

    private ArrayList<ShortcutInfo> desktopApps() {
        // Shortcuts already inside folders are skipped, because only container -100 counts.
        return LauncherModel.sBgWorkspaceItems.stream().filter(item -> item instanceof ShortcutInfo && item.container == -100)
                .map(item -> (ShortcutInfo) item).collect(Collectors.toCollection(ArrayList::new));
    }

    static void classifyApps(Launcher launcher) {
        // The loading ripple is started on the UI thread before the background work begins.
        launcher.runOnUiThread(new ShowLoadingRippleRunnable(launcher, launcher.findViewById(R.id.loading_ripple)));
        // Category lookup and database writes run off the UI thread, and the restart runnable at
        // the end closes the operation.
        new Thread(() -> {
            HashMap<CharSequence, ArrayList<ShortcutInfo>> groups = new HashMap<>();
            for (ShortcutInfo app : launcher.desktopApps()) {
                ActivityInfo info = app.intent.resolveActivityInfo(launcher.getPackageManager(), 0);
                // Apps with no resolvable activity or no category title are left where they are.
                CharSequence title = info == null ? null : ApplicationInfo.getCategoryTitle(launcher, info.applicationInfo.category);
                if (title != null) {
                    groups.computeIfAbsent(title, k -> new ArrayList<>()).add(app);
                }
            }
            groups.forEach((title, apps) -> {
                // A category with a single app gets no folder: two games become a folder, a lone
                // music app stays put.
                if (apps.size() > 1) {
                    LauncherModel.addFolder(launcher, title, apps);
                }
            });
            new RestartOnUiThreadRunnable(launcher).run();
        }).start();
    }

    static void tidyAToZ(Launcher launcher) {
        launcher.runOnUiThread(new ShowLoadingRippleRunnable(launcher, launcher.findViewById(R.id.loading_ripple)));
        // Same pattern as classifyApps, with the name-order work done by TidyWorkspaceRunnable.
        new Thread(new TidyWorkspaceRunnable(launcher)).start();
    }

    /** While usage access is missing, opens its settings and returns true. */
    static boolean requestUsageAccess(Launcher launcher) {
        // Only MODE_ALLOWED counts as granted, so both the default and the denied state lead to
        // the settings screen.
        if (launcher.getSystemService(AppOpsManager.class).checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), launcher.getPackageName()) == AppOpsManager.MODE_ALLOWED) {
            return false;
        }
        launcher.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        return true;
    }

    /**
     * Used by the dialog's dismiss listener to clear the field; it returns its argument so the
     * caller can chain show().
     */
    static g_2 setStorageDialog(Launcher launcher, g_2 dialog) {
        launcher.mStorageDialog = dialog;
        return dialog;
    }
}
