/*
 * Ends the app process when run, calling MobclickAgent.onKillProcess with the launcher just before
 * the kill.
 */
package com.jallevia.launcher;

import android.os.Process;

import com.umeng.analytics.MobclickAgent;

class KillProcessRunnable implements Runnable {
    final Launcher launcher;

    KillProcessRunnable(Launcher launcher) {
        this.launcher = launcher;
    }

    public void run() {
        MobclickAgent.onKillProcess(this.launcher);
        Process.killProcess(Process.myPid());
    }
}
