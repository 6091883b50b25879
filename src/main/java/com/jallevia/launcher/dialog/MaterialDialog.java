/*
 * Lets an AlertDialog's positive button take a View.OnClickListener: the button is declared with
 * no handler, and once show has built it the given listener replaces the button's own click
 * handling, so a click does not close the dialog and the caller uses dismiss.
 */
package com.jallevia.launcher.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class MaterialDialog extends AlertDialog.Builder {
    private AlertDialog mDialog;
    private View.OnClickListener mPositiveListener;

    public MaterialDialog(Context context) {
        super(context);
    }

    public void setPositiveButton(int textId, View.OnClickListener listener) {
        setPositiveButton(textId, (DialogInterface.OnClickListener) null);
        mPositiveListener = listener;
    }

    @Override
    public AlertDialog show() {
        mDialog = super.show();
        if (mPositiveListener != null) {
            mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(mPositiveListener);
        }
        return mDialog;
    }

    /**
     * Works only after show has set mDialog.
     */
    public void dismiss() {
        mDialog.dismiss();
    }
}
