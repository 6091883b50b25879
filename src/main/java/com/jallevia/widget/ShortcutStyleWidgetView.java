package com.jallevia.widget;

import android.content.Context;
import android.view.View;

/** A widget-styled shortcut on the workspace; nothing here creates one yet. */
public class ShortcutStyleWidgetView extends View {
    public ShortcutStyleWidgetView(Context context) {
        super(context);
    }
}
