/*
 * Edit-mode tap handler that makes a folder from the dragged views through
 * createFolderWithDragviews. It acts only when the create-folder tip is visible and
 * mDragController allows it; the null check comes first, so a missing controller is skipped, not
 * dereferenced.
 */
package com.jallevia.launcher;

import android.view.View;

import f.j.b.a;

class CreateFolderClickListener implements View.OnClickListener {
    final Launcher launcher;

    CreateFolderClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    public void onClick(View v) {
        if (this.launcher.mOverviewCreateFolderTip.getVisibility() == View.VISIBLE && this.launcher.mDragController != null && this.launcher.mDragController.isEnableCreateFolder(-1, true)) {
            a.e(this.launcher, "202006_edit_mode_click", "create_folder");
            a.e(this.launcher, "edit_mode_click_item_p", "create_folder");
            this.launcher.mWorkspace.createFolderWithDragviews();
        }
    }
}
