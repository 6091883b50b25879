package com.jallevia.launcher;

class Launcher$52$1 implements Runnable {
    final Launcher$52 parent;

    Launcher$52$1(Launcher$52 parent) {
        this.parent = parent;
    }

    /**
     * Always opens the launcher's own settings, with no edit-mode check.
     */
    public void run() {
        this.parent.this$0.startSettings();
    }
}
