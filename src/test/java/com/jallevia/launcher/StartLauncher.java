/*
 * Builds a Launcher with ten sample apps, prints each icon's title@screen:x,y entry on its own
 * line and saves a PNG of the whole window to target/launcher.png.
 */
package com.jallevia.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {
    @Test
    public void start() throws Exception {
        Launcher launcher = LauncherTest.start("Calendar", "Camera", "Clock", "Mail", "Maps", "Music", "Notes", "Phone", "Photos", "Weather");
        System.out.println(LauncherTest.icons(launcher, null).replace(' ', '\n'));
        View root = launcher.getWindow().getDecorView();
        // Uses the decor view's laid-out size; createBitmap throws if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(0xFF37474F);
        root.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/launcher.png"));
    }
}
