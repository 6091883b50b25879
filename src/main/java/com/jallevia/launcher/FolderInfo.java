/*
 * A workspace item that holds shortcuts; itemType 2 is what the loader checks to recognise folder
 * rows.
 */
package com.jallevia.launcher;

import java.util.ArrayList;

public class FolderInfo extends ItemInfo {
    public ArrayList<ShortcutInfo> contents = new ArrayList<>();

    FolderInfo() {
        itemType = 2;
    }
}
