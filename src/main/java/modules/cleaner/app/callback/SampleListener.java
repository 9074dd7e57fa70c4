/*
 * One method, through which BaseFragment pages receive ManiAct's samples.
 */
package modules.cleaner.app.callback;

import androidx.collection.ArrayMap;

/** Gets ManiAct's kept memory samples: time in millis to {availMem, totalMem}. */
public interface SampleListener {
    void onSample(ArrayMap<Long, Long[]> samples);
}
