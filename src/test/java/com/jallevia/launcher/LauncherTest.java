package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.model.x.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    Launcher l;

    /** Does the device's part: installs a launchable sample app. */
    static void install(String label, int category) throws Exception {
        String pkg = "com.sample." + label.toLowerCase();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.category = category;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = info.applicationInfo;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        pm.addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(new ComponentName(pkg, activity.name), filter);
    }

    static Launcher start(String... labels) throws Exception {
        for (String label : labels) {
            install(label, ApplicationInfo.CATEGORY_UNDEFINED);
        }
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    /** Restarts the launcher on the same database; its desktop as "title@screen:x,y+contents ...". */
    String desktop() {
        l = Robolectric.buildActivity(Launcher.class).setup().get();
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
        for (View v : ((CellLayout) l.mWorkspace.getChildAt(l.mWorkspace.mCurrentPage)).getAllChildInReadingOrder()) {
            if (title.equals(String.valueOf(((ItemInfo) v.getTag()).title))) {
                return v;
            }
        }
        return null;
    }

    void click(int id) {
        l.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void editMode() {
        l.mWorkspace.getChildAt(0).performLongClick();
    }

    static void awaitKill() throws Exception {
        for (int i = 0; i < 100 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void firstRunPutsEveryAppOnThePagesInOrder() throws Exception {
        l = start("Calendar", "Camera", "Clock", "Mail", "Maps");
        assertEquals("Calendar@1:0,0 Camera@1:1,0 Clock@1:2,0 Mail@1:3,0 Maps@1:0,1", desktop());
        assertEquals(5, ((CellLayout) l.mWorkspace.getChildAt(0)).getAllChildInReadingOrder().size());
        assertEquals(2, l.mWorkspace.getChildCount());
    }

    @Test
    public void tapOnAppStartsIt() throws Exception {
        l = start("Calendar", "Mail");
        icon("Mail").performClick();
        assertEquals("com.sample.mail", shadowOf(l).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void editModeShowsTheEditBarAndBackLeavesIt() throws Exception {
        l = start("Mail");
        editMode();
        assertEquals(1, l.mCurOverviewEditMode);
        assertEquals(View.VISIBLE, l.findViewById(R.id.edit_bar).getVisibility());
        l.onBackPressed();
        assertEquals(0, l.mCurOverviewEditMode);
        assertEquals(View.GONE, l.findViewById(R.id.edit_bar).getVisibility());
    }

    @Test
    public void alignIconsMovesIconsToThePageEndThenBack() throws Exception {
        l = start("Calendar", "Camera", "Clock");
        editMode();
        click(R.id.align_icons);
        assertEquals("Calendar@1:1,4 Camera@1:2,4 Clock@1:3,4", desktop());
        editMode();
        click(R.id.align_icons);
        click(R.id.align_icons);
        assertEquals("Calendar@1:0,0 Camera@1:1,0 Clock@1:2,0", desktop());
    }

    @Test
    public void alignIconsOnAFullPageOnlyToasts() throws Exception {
        l = start("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P");
        for (int x = 0; x < 4; x++) {
            ((CellLayout) l.mWorkspace.getChildAt(0)).addViewToCellLayout(new BubbleTextView(l, new ItemInfo()), x, 4);
        }
        editMode();
        click(R.id.align_icons);
        assertEquals(l.getString(R.string.out_of_space), ShadowToast.getTextOfLatestToast());
        assertTrue(l.leftUp[0]);
        assertTrue(desktop().startsWith("A@1:0,0 B@1:1,0"));
    }

    @Test
    public void createFolderHoldsTheSelectedIconsAndOpensOnTap() throws Exception {
        l = start("Calendar", "Camera", "Clock");
        editMode();
        click(R.id.create_folder);
        icon("Camera").performClick();
        icon("Clock").performClick();
        click(R.id.create_folder);
        assertEquals(View.VISIBLE, icon("Folder").getVisibility());
        assertEquals("Calendar@1:0,0 Folder@1:1,0+Camera+Clock", desktop());
        icon("Folder").performClick();
        assertEquals("[Camera, Clock]", java.util.Arrays.toString(shadowOf(dialog()).getItems()));
    }
}
