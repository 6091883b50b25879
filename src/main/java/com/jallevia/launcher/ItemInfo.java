/*
 * Base record for any workspace item: where it sits (container, screen, cell), its span, type and
 * label. id stays -1 until addItemToDatabase stores the new row id; -100 is the container that the
 * loader and desktopApps use for top-level items.
 */
package com.jallevia.launcher;

public class ItemInfo {
    public long id = -1;
    public long container = -100;
    public long screenId = -1;
    public int cellX;
    public int cellY;
    public int spanX = 1;
    public int spanY = 1;
    public int itemType;
    public CharSequence title;
    public boolean requiresDbUpdate;
}
