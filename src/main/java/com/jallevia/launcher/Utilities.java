/*
 * A constant flag; while true, first-run layout reserves one grid row on every page.
 */
package com.jallevia.launcher;

public class Utilities {
    public static final boolean IS_IOS_LAUNCHER = true;
}
