package com.jallevia.launcher;

import android.view.View;

class Launcher$49 implements View.OnClickListener {
    final Launcher this$0;
    final Runnable r = new Launcher$49$1(this);

    Launcher$49(Launcher launcher) {
        this.this$0 = launcher;
    }

    public void onClick(View v) {
        this.this$0.getWindow().getDecorView().getHandler().removeCallbacks(r);
        this.this$0.getWindow().getDecorView().getHandler().postDelayed(r, Launcher.SCALE_ANIMATION_DELAYED);
    }
}
