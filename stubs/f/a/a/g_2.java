/*
 * Stand-in for the list-and-buttons dialog library's dialog, whose build is not served here: a thin
 * wrapper over android.app.AlertDialog.
 */
package f.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class g_2 {
    public interface g_3 {
        boolean onSelection(g_2 dialog, View view, int which, CharSequence text);
    }

    public static abstract class b {
        public void onPositive(g_2 dialog) {
        }

        public void onNegative(g_2 dialog) {
        }

        public void onNeutral(g_2 dialog) {
        }
    }

    final AlertDialog dialog;
    int selected = -1;

    /** buttons: positive, negative, neutral labels; they call the callback and leave the dialog up. */
    public g_2(Context context, int title, CharSequence[] items, g_3 listener, b callback, DialogInterface.OnCancelListener cancelListener, int... buttons) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setOnCancelListener(cancelListener);
        if (items != null) {
            builder.setSingleChoiceItems(items, -1, (d, which) -> selected = listener.onSelection(this, null, which, items[which]) ? which : selected);
        }
        dialog = builder.create();
        for (int i = 0; i < buttons.length; i++) {
            dialog.setButton(-1 - i, context.getText(buttons[i]), (DialogInterface.OnClickListener) null);
        }
        dialog.create();
        Runnable[] actions = {() -> callback.onPositive(this), () -> callback.onNegative(this), () -> callback.onNeutral(this)};
        for (int i = 0; i < buttons.length; i++) {
            Runnable action = actions[i];
            dialog.getButton(-1 - i).setOnClickListener(v -> action.run());
        }
    }

    public void show() {
        dialog.show();
    }

    public int f() {
        return selected;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
