/*
 * refresh() calls onStart, then onProgress for each listed app, then onComplete. startClean()
 * calls onAnimate, then onFinished with the summed sizes. The context passed is the service.
 */
package modules.cleaner.app.callback;

import android.content.Context;

import modules.cleaner.app.model.CleanItem;

import java.util.List;

/** FastService reports each phase of a scan and a clean through this. */
public interface CleanCallback {
    void onStart(Context context);

    void onProgress(Context context, int progress, int total, long selected, String message);

    void onComplete(Context context, List<CleanItem> items);

    void onAnimate(Context context);

    void onFinished(Context context, long selected);
}
