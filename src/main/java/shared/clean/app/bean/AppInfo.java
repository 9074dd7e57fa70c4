package shared.clean.app.bean;

import android.graphics.drawable.Drawable;

/** One row of the self-start list. */
public class AppInfo {
    public Drawable icon;
    public CharSequence label;
    public long time;
}
