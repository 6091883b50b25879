/*
 * Second step of RestartOnUiThreadRunnable, run on the UI thread: it calls
 * MobclickAgent.onKillProcess, then ends the current process.
 */
package com.jallevia.launcher;

import android.os.Process;

import com.umeng.analytics.MobclickAgent;

class KillProcessOnUiThreadRunnable implements Runnable {
    final RestartOnUiThreadRunnable parent;

    KillProcessOnUiThreadRunnable(RestartOnUiThreadRunnable parent) {
        this.parent = parent;
    }

    public void run() {
        MobclickAgent.onKillProcess(this.parent.launcher);
        Process.killProcess(Process.myPid());
    }
}
