package com.jallevia.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the launcher on ten sample apps, prints the shown page and draws it to target/launcher.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartLauncher {
    @Test
    public void start() throws Exception {
        Launcher launcher = LauncherTest.start("Calendar", "Camera", "Clock", "Mail", "Maps", "Music", "Notes", "Phone", "Photos", "Weather");
        for (View icon : ((CellLayout) launcher.mWorkspace.getChildAt(0)).getAllChildInReadingOrder()) {
            ItemInfo info = (ItemInfo) icon.getTag();
            System.out.println(info.title + " at cell " + info.cellX + "," + info.cellY);
        }
        View root = launcher.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(0xFF37474F); // the wallpaper behind the launcher's window
        root.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/launcher.png"));
    }
}
