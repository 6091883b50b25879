/*
 * Drives the Launcher under Robolectric: install registers sample launchable apps in the shadow
 * package manager, start builds a fresh Launcher, and icons reads every page into a string the
 * tests compare. Dialogs, toasts, started intents and process kills are observed through
 * Robolectric shadows. Several tests relaunch after a change and read that desktop, so they depend
 * on the earlier launcher having saved its state.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.launcher.sidebar.StorageManageActivity;
import com.model.x.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    Launcher l;

    /** The device's part: installs apps of a category (-1: none). */
    static void install(int category, String... labels) throws Exception {
        // Apps accumulate across install calls within a test; 0 and 1 are
        // ApplicationInfo.CATEGORY_GAME and CATEGORY_AUDIO, which the classify test expects to be
        // folded into a Games folder or left alone.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        for (String label : labels) {
            // The package name is the lowercased label, so Camera becomes com.sample.camera as the
            // first test asserts.
            ComponentName component = new ComponentName("com.sample." + label.toLowerCase(), "Main");
            ActivityInfo activity = pm.addActivityIfNotPresent(component);
            activity.nonLocalizedLabel = label;
            activity.applicationInfo.category = category;
            // The MAIN and LAUNCHER filter is what makes the activity count as a launchable app.
            pm.addIntentFilterForActivity(component, filter);
        }
    }

    static Launcher start(String... labels) throws Exception {
        install(-1, labels);
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    String desktop() throws Exception {
        l = start();
        return icons(l, null);
    }

    /** Taps the icon titled tap; lists "title@screen:x,y+contents". */
    static String icons(Launcher launcher, String tap) {
        String s = "";
        for (int page = 0; page < launcher.mWorkspace.getChildCount(); page++) {
            for (View icon : ((CellLayout) launcher.mWorkspace.getChildAt(page)).getAllChildInReadingOrder()) {
                ItemInfo item = (ItemInfo) icon.getTag();
                // String.valueOf turns a null title into "null", so a null tap never matches and
                // nothing is clicked.
                if (String.valueOf(item.title).equals(tap)) {
                    icon.performClick();
                }
                // The click comes before listing, so every icon is still listed, page by page in
                // reading order.
                s += " " + item.title + "@" + item.screenId + ":" + item.cellX + "," + item.cellY;
                for (int i = 0; item instanceof FolderInfo && i < ((FolderInfo) item).contents.size(); i++) {
                    s += "+" + ((FolderInfo) item).contents.get(i).title;
                }
            }
        }
        return s.trim();
    }

    void click(String title) {
        icons(l, title);
    }

    void click(int id) {
        l.findViewById(id).performClick();
        // Runs main-looper tasks due within the next second, so delayed posts from the click
        // finish before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(int button) {
        // -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE.
        dialog().getButton(button).performClick();
    }

    Intent started() {
        return shadowOf(l).getNextStartedActivity();
    }

    void tidy(int option) {
        // Opens edit mode, taps tidy, picks an option and confirms; per the tests, 0 starts the
        // app selection screen, 1 builds unused-app folders from usage and 2 classifies by
        // category.
        l.mWorkspace.getChildAt(0).performLongClick();
        click(R.id.tidy);
        shadowOf(dialog()).clickOnItem(option);
        press(-1);
    }

    static void awaitKill() throws Exception {
        // Waits up to 100 rounds of 50 ms, about five seconds, for the launcher to kill its own
        // process, running queued main-looper work each round; on timeout it just returns and the
        // next assertion reports the state.
        for (int i = 0; i < 100 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void homeShowsAndStartsTheAppsAndAlignIconsMovesThemToThePageEndThenBack() throws Exception {
        l = start("Calendar", "Camera", "Clock");
        assertEquals("Calendar@1:0,0 Camera@1:1,0 Clock@1:2,0", icons(l, "Camera"));
        assertEquals("com.sample.camera", started().getComponent().getPackageName());
        l.mWorkspace.getChildAt(0).performLongClick();
        // Two align taps bring the icons back to their start; one tap moves them to columns 1 to 3
        // of row 4.
        click(R.id.align_icons);
        click(R.id.align_icons);
        assertEquals("Calendar@1:0,0 Camera@1:1,0 Clock@1:2,0", desktop());
        l.mWorkspace.getChildAt(0).performLongClick();
        click(R.id.align_icons);
        assertEquals("Calendar@1:1,4 Camera@1:2,4 Clock@1:3,4", desktop());
        l.mWorkspace.getChildAt(0).performLongClick();
        // Seventeen items at i % 4, i / 4 fill column 0 and rows 0 to 3, which with the three
        // icons on row 4 takes all 20 cells, so align finds no room and shows the out-of-space
        // toast.
        for (int i = 0; i < 17; i++) {
            ((CellLayout) l.mWorkspace.getChildAt(0)).addViewToCellLayout(new BubbleTextView(l, new ItemInfo()), i % 4, i / 4);
        }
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
        l.mWorkspace.getChildAt(0).performLongClick();
        click(R.id.tidy);
        dialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Now it's A-Z sort.", ShadowToast.getTextOfLatestToast());
        click(R.id.create_folder);
        click("Mail");
        click("Maps");
        click(R.id.create_folder);
        click("Folder");
        assertEquals("[Mail, Maps]", Arrays.toString(shadowOf(dialog()).getItems()));
        tidy(2);
        // Classify shows the loading ripple and ends by killing the process; on relaunch Chess and
        // Golf, both category 0, form Games while Radio, alone in its category, stays an icon.
        assertEquals(View.VISIBLE, l.findViewById(R.id.loading_ripple).getVisibility());
        awaitKill();
        assertEquals("Games@1:0,0+Chess+Golf Folder@1:2,0+Mail+Maps Radio@1:0,1", desktop());
    }

    @Test
    public void editBarButtonsOpenTipsSettingsWallpaperAndWidgets() throws Exception {
        l = start("Mail");
        l.mWorkspace.getChildAt(0).performLongClick();
        click(R.id.settings);
        shadowOf(dialog()).clickOnItem(1);
        click(R.id.tips);
        press(-1);
        assertFalse(dialog().isShowing());
        l.findViewById(R.id.settings).performLongClick();
        click(R.id.diy_desktop);
        click(R.id.align_icons);
        assertFalse(l.leftUp[0]);
        assertEquals(Settings.ACTION_SETTINGS, started().getAction());
        click(R.id.settings);
        assertEquals(Settings.ACTION_SETTINGS, started().getAction());
        click(R.id.wallpaper);
        // With the starting setting the button opens a chooser; after item 0 under
        // launcher_settings it asks for content instead.
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        click(R.id.widgets);
        assertEquals(l.getString(R.string.widgets), shadowOf(dialog()).getTitle());
        click(R.id.launcher_settings);
        shadowOf(dialog()).clickOnItem(0);
        click(R.id.wallpaper);
        assertEquals(Intent.ACTION_GET_CONTENT, started().getAction());
    }

    @Test
    public void aToZFromAFolderPlacesAppsOffThe1stPageAndNewAppsByNameFromThe2ndPage() throws Exception {
        String[] apps = new String[33];
        for (int i = 0; i < 33; i++) {
            // Gives App00 to App19 for i below 20 and Zed00 to Zed12 after, e.g. i 25 gives Zed05.
            apps[i] = String.format(i < 20 ? "App%02d" : "Zed%02d", i % 20);
        }
        l = start(Arrays.copyOf(apps, 20));
        l.mWorkspace.getChildAt(0).performLongClick();
        click("App16");
        click("App17");
        click(R.id.create_folder);
        FolderInfo tall = new FolderInfo();
        tall.spanY = 2;
        LauncherModel.addItemToDatabase(l, tall, -101, 2, 3, 1, false);
        // The Zed apps are unknown to the first launch, so they arrive as new apps here.
        l = start(apps);
        click("Folder");
        press(-1);
        press(-2);
        awaitKill();
        String desktop = desktop();
        // Expects App15 to end screen 1 at 3,3 and App16 to open screen 2, the Zed apps to follow
        // by name on screen 2, and Zed12 to be the last icon, on screen 3.
        assertTrue(desktop, desktop.contains("App15@1:3,3 App16@2:0,0") && desktop.contains("Zed02@2:2,1 Zed03@2:0,2") && desktop.endsWith("Zed12@3:2,0"));
    }

    @Test
    public void unusedAppsFolderHoldsTheAppsLeftUnselectedOrUnusedForFifteenDays() throws Exception {
        l = start("Calendar", "Camera", "Clock");
        tidy(0);
        Intent select = started();
        Activity activity = Robolectric.buildActivity(IOSSelectUsedAppsActivity.class, select).setup().get();
        ListView list = (ListView) shadowOf(activity).getContentView();
        list.setItemChecked(1, true);
        list.getChildAt(3).performClick();
        // Hands the selection result back as if confirmed; the unchecked Calendar and Clock go
        // into Unused apps while the checked Camera stays out.
        shadowOf(l).receiveResult(select, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals("Unused apps@1:0,0+Calendar+Clock Camera@1:1,0", desktop());
        tidy(1);
        assertEquals("Unused apps@1:0,0+Calendar+Clock Unused apps@1:1,0+Camera", desktop());
        // Mode 1 is AppOpsManager.MODE_IGNORED, denying usage access, so the next tidy opens the
        // usage access settings instead.
        shadowOf(l.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), l.getPackageName(), 1);
        tidy(1);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, started().getAction());
    }

    @Test
    public void lowStorageShowsTheCleanUpDialogUntilCancelled() throws Exception {
        // 100 blocks with 5 available leave 5 percent of the data partition, which makes the
        // launcher raise its storage dialog at start.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 5, 5);
        l = start();
        AlertDialog storage = dialog();
        press(-1);
        assertEquals(StorageManageActivity.class.getName(), started().getComponent().getClassName());
        // The positive button starts StorageManageActivity but leaves the dialog up; the negative
        // one closes it, and a later onResume shows a new dialog.
        assertTrue(dialog().isShowing());
        press(-2);
        assertFalse(dialog().isShowing());
        l.onResume();
        assertTrue(dialog().isShowing() && dialog() != storage);
    }
}
