package com.jallevia.launcher;

import android.view.View;

class Launcher$48 implements View.OnClickListener {
    final Launcher this$0;
    final Runnable r = new Launcher$48$1(this);

    Launcher$48(Launcher launcher) {
        this.this$0 = launcher;
    }

    public void onClick(View v) {
        this.this$0.getWindow().getDecorView().getHandler().removeCallbacks(r);
        this.this$0.getWindow().getDecorView().getHandler().postDelayed(r, Launcher.SCALE_ANIMATION_DELAYED);
    }
}
