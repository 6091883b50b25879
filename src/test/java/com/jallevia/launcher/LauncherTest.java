package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.model.x.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    Launcher l;

    /** Does the device's part: installs launchable sample apps of a category (-1: none). */
    static void install(int category, String... labels) throws Exception {
        for (String label : labels) {
            ComponentName component = new ComponentName("com.sample." + label.toLowerCase(), "Main");
            ActivityInfo activity = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
            activity.nonLocalizedLabel = label;
            activity.applicationInfo.category = category;
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
        }
    }

    static Launcher start(String... labels) throws Exception {
        install(-1, labels);
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    /** Restarts the launcher on the same database; its items as "title@screen:x,y+contents ...". */
    String desktop() throws Exception {
        l = start();
        StringBuilder s = new StringBuilder();
        for (ItemInfo item : LauncherModel.sBgWorkspaceItems) {
            s.append(' ').append(item.title).append('@').append(item.screenId).append(':').append(item.cellX).append(',').append(item.cellY);
            if (item instanceof FolderInfo) {
                ((FolderInfo) item).contents.forEach(c -> s.append('+').append(c.title));
            }
        }
        return s.toString().trim();
    }

    View icon(String title) {
        ArrayList<View> views = new ArrayList<>();
        l.mWorkspace.findViewsWithText(views, title, View.FIND_VIEWS_WITH_TEXT);
        return views.get(0);
    }

    void click(int id) {
        l.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    Intent started() {
        return shadowOf(l).getNextStartedActivity();
    }

    void editMode() {
        l.mWorkspace.getChildAt(0).performLongClick();
    }

    void tidy(int option) {
        editMode();
        click(R.id.tidy);
        shadowOf(dialog()).clickOnItem(option);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static void awaitKill() throws Exception {
        for (int i = 0; i < 100 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void homeShowsTheAppsAtTheirCellsStartsThemAndSwipesPages() throws Exception {
        l = start("Calendar", "Camera", "Clock", "Mail", "Maps");
        icon("Mail").performClick();
        assertEquals("com.sample.mail", started().getComponent().getPackageName());
        l.mWorkspace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 0, 0));
        l.mWorkspace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(1, l.mWorkspace.mCurrentPage);
        assertEquals("Calendar@1:0,0 Camera@1:1,0 Clock@1:2,0 Mail@1:3,0 Maps@1:0,1", desktop());
    }

    @Test
    public void alignIconsMovesIconsToThePageEndThenBackAndOnlyToastsOnAFullPage() throws Exception {
        l = start("Calendar", "Camera", "Clock");
        editMode();
        click(R.id.align_icons);
        assertEquals("Calendar@1:1,4 Camera@1:2,4 Clock@1:3,4", desktop());
        editMode();
        click(R.id.align_icons);
        click(R.id.align_icons);
        assertEquals("Calendar@1:0,0 Camera@1:1,0 Clock@1:2,0", desktop());
        for (int i = 3; i < 20; i++) {
            ((CellLayout) l.mWorkspace.getChildAt(0)).addViewToCellLayout(new BubbleTextView(l, new ItemInfo()), i % 4, i / 4);
        }
        editMode();
        click(R.id.align_icons);
        assertEquals(l.getString(R.string.out_of_space), ShadowToast.getTextOfLatestToast());
        l.onBackPressed();
        assertEquals(View.GONE, l.findViewById(R.id.edit_bar).getVisibility());
    }

    @Test
    public void createFolderHoldsTheSelectedIconsAndClassifyFoldsEachCategoryOfTwoApps() throws Exception {
        install(0, "Chess", "Golf");
        install(1, "Radio");
        l = start("Mail", "Maps");
        editMode();
        click(R.id.tidy);
        dialog().cancel();
        idle();
        assertEquals("Now it's A-Z sort.", ShadowToast.getTextOfLatestToast());
        click(R.id.create_folder);
        icon("Mail").performClick();
        icon("Maps").performClick();
        click(R.id.create_folder);
        icon("Folder").performClick();
        assertEquals("[Mail, Maps]", Arrays.toString(shadowOf(dialog()).getItems()));
        tidy(2);
        assertEquals(View.VISIBLE, l.findViewById(R.id.loading_ripple).getVisibility());
        awaitKill();
        assertEquals("Games@1:0,0+Chess+Golf Folder@1:2,0+Mail+Maps Radio@1:0,1", desktop());
    }

    @Test
    public void diyDesktopBarOpensWallpaperWidgetsAndSettings() throws Exception {
        l = start("Calendar");
        AppWidgetProviderInfo widget = new AppWidgetProviderInfo();
        widget.providerInfo = new ActivityInfo();
        widget.providerInfo.nonLocalizedLabel = "Clock widget";
        shadowOf(AppWidgetManager.getInstance(l)).addInstalledProvider(widget);
        editMode();
        click(R.id.diy_desktop);
        click(R.id.align_icons);
        assertFalse(l.leftUp[0]);
        click(R.id.widgets);
        assertEquals("[Clock widget]", Arrays.toString(shadowOf(dialog()).getItems()));
        click(R.id.settings);
        assertEquals(Settings.ACTION_SETTINGS, started().getAction());
        click(R.id.wallpaper);
        Intent pick = started();
        Uri image = Uri.parse("content://images/1");
        shadowOf(l.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[16]));
        shadowOf(l).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        assertNotNull(shadowOf(WallpaperManager.getInstance(l)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        click(R.id.launcher_settings);
        shadowOf(dialog()).clickOnItem(1);
        click(R.id.wallpaper);
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
    }

    @Test
    public void editModeSettingsAndTipsShowTheirDialogs() throws Exception {
        l = start("Mail");
        editMode();
        click(R.id.settings);
        assertEquals(l.getString(R.string.launcher_settings), shadowOf(dialog()).getTitle());
        l.findViewById(R.id.settings).performLongClick();
        click(R.id.tips);
        assertEquals(Settings.ACTION_SETTINGS, started().getAction());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog().isShowing());
    }

    @Test
    public void aToZFromAFolderPlacesAppsOffThe1stPageAndNewAppsByNameFromThe2ndPage() throws Exception {
        String[] apps = new String[33];
        for (int i = 0; i < 33; i++) {
            apps[i] = String.format(i < 20 ? "App%02d" : "Zed%02d", i % 20);
        }
        l = start(Arrays.copyOf(apps, 20));
        l.mWorkspace.setCurrentPage(1);
        editMode();
        icon("App16").performClick();
        icon("App17").performClick();
        click(R.id.create_folder);
        LauncherModel.addItemToDatabase(l, new FolderInfo(), -101, 2, 3, 1, false);
        l = start(apps);
        l.mWorkspace.setCurrentPage(1);
        icon("Folder").performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        awaitKill();
        String desktop = desktop();
        assertTrue(desktop, desktop.contains("App15@1:3,3 App16@2:0,0 App17@2:1,0 App18@2:2,0"));
        assertTrue(desktop, desktop.contains("Zed02@2:2,1 Zed03@2:0,2"));
        assertTrue(desktop, desktop.endsWith("Zed10@2:3,3 Zed11@3:0,0 Zed12@3:1,0"));
    }

    @Test
    public void unusedAppsFolderHoldsTheAppsLeftUnselectedOrUnusedForFifteenDays() throws Exception {
        l = start("Calendar", "Camera", "Clock");
        AppOpsManager appOps = l.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), l.getPackageName(), AppOpsManager.MODE_IGNORED);
        tidy(1);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, started().getAction());
        tidy(0);
        Intent select = started();
        Activity activity = Robolectric.buildActivity(IOSSelectUsedAppsActivity.class, select).setup().get();
        ListView list = (ListView) shadowOf(activity).getContentView();
        list.setItemChecked(1, true);
        list.getChildAt(3).performClick();
        shadowOf(l).receiveResult(select, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals("Unused apps@1:0,0+Calendar+Clock Camera@1:1,0", desktop());
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), l.getPackageName(), AppOpsManager.MODE_ALLOWED);
        tidy(1);
        assertEquals("Unused apps@1:0,0+Calendar+Clock Unused apps@1:1,0+Camera", desktop());
    }

    @Test
    public void lowStorageShowsTheCleanUpDialogUntilCancelled() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 5, 5);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        l = controller.get();
        AlertDialog storage = dialog();
        storage.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(storage.isShowing());
        Activity screen = Robolectric.buildActivity(com.launcher.sidebar.StorageManageActivity.class, started()).setup().get();
        assertEquals("Free: 20.48 kB of 410 kB", ((TextView) ((ViewGroup) shadowOf(screen).getContentView()).getChildAt(0)).getText().toString());
        storage.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(storage.isShowing());
        controller.pause().resume();
        assertTrue(dialog().isShowing());
    }
}
