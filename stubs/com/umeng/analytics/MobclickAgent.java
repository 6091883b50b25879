/* Stand-in for the analytics agent: it only logs that the analytics session ends. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onKillProcess(Context context) {
        Log.i("analytics", "onKillProcess");
    }
}
