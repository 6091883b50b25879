package com.jallevia.launcher;

public class Utilities {
    /** Pages leave their last row free. */
    public static final boolean IS_IOS_LAUNCHER = true;
}
