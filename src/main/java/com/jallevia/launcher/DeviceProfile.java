/*
 * Holds the grid size used to size first-run workspace pages.
 */
package com.jallevia.launcher;

public class DeviceProfile {
    public float numColumns = 4;
    public float numRows = 5;
}
