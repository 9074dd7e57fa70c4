/*
 * Plain holder of package name, label and icon, filled in by callers.
 */
package modules.cleaner.app.model;

import android.graphics.drawable.Drawable;

/** One installed app. */
public class AppItem {
    public String packageName;
    public CharSequence label;
    public Drawable icon;
}
