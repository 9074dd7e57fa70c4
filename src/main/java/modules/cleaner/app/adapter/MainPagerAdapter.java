/*
 * Feeds the main ViewPager two fragments: position 0 gets MemoryScoreFrg and any other position
 * gets MemoryCurvesFrg.
 */
package modules.cleaner.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvarex.zoocleanmaster.fragment.MemoryCurvesFrg;
import com.belvarex.zoocleanmaster.fragment.MemoryScoreFrg;

/** The main screen's two pages: gauges, then memory curves. */
public class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fragmentManager) {
        // Only the shown page reaches the resumed state; the other page stays at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override public Fragment getItem(int position) {
        return position == 0 ? MemoryScoreFrg.newInstance() : MemoryCurvesFrg.newInstance();
    }

    @Override public int getCount() {
        return 2;
    }
}
