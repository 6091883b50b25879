/*
 * Moves the process kill onto the UI thread by handing a KillProcessOnUiThreadRunnable to
 * runOnUiThread.
 */
package com.jallevia.launcher;

class RestartOnUiThreadRunnable implements Runnable {
    final Launcher launcher;

    RestartOnUiThreadRunnable(Launcher launcher) {
        this.launcher = launcher;
    }

    public void run() {
        this.launcher.runOnUiThread(new KillProcessOnUiThreadRunnable(this));
    }
}
