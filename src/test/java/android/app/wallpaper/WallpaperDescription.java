package android.app.wallpaper;

/** Named by Robolectric 4.18.1's wallpaper shadow but missing from SDK 35; without it the shadow fails to load. */
public final class WallpaperDescription {
}
