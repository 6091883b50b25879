/*
 * Runs on its own thread, started at the end of TidyWorkspaceRunnable, and ends the app process
 * one second later after calling MobclickAgent.onKillProcess. An interrupted sleep is printed and
 * the kill still happens.
 */
package com.jallevia.launcher;

import android.os.Process;

import com.umeng.analytics.MobclickAgent;

class DelayedKillProcessRunnable implements Runnable {
    final TidyWorkspaceRunnable parent;

    DelayedKillProcessRunnable(TidyWorkspaceRunnable parent) {
        this.parent = parent;
    }

    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        MobclickAgent.onKillProcess(this.parent.launcher);
        Process.killProcess(Process.myPid());
    }
}
