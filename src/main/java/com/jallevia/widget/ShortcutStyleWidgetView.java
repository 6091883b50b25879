/*
 * A bare View with only the one-argument constructor, so it can be built in code but not inflated
 * from XML.
 */
package com.jallevia.widget;

import android.content.Context;
import android.view.View;

public class ShortcutStyleWidgetView extends View {
    public ShortcutStyleWidgetView(Context context) {
        super(context);
    }
}
