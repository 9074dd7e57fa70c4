/*
 * Builds the ad network configurations when the application process starts and hands them to
 * AdSdk.init, together with an app key, the SplashAct class, an integer array and two further
 * classes. Each network's AdConfig.Builder collects full-screen, secondary and banner identifiers,
 * and build() then turns it into an AdConfig that is added to the list.
 */
package com.belvarex.zoocleanmaster;

import androidx.multidex.MultiDexApplication;

import com.belvarex.zoocleanmaster.activity.SplashAct;
import com.zoo.cleanmaster.Pa;
import com.zoo.cleanmaster.Pna;

import modules.ads.mediation.AdConfig;
import modules.ads.mediation.AdSdk;

import java.util.ArrayList;
import java.util.List;

public class App extends MultiDexApplication {
    @Override public void onCreate() {
        super.onCreate();

        // The order of this list is the order in which AdSdk.init receives the networks: the
        // Facebook config first, then AdMob.
        List<AdConfig> configs = new ArrayList<>();
        // FB Config
        AdConfig.Builder fbConfig = AdConfig.forFacebook(getResources().getString(R.string.facebook_app_id));
        fbConfig.addFullScreen("YOUR_FB_PLACEMENT_ID_1");
        fbConfig.addFullScreen("YOUR_FB_PLACEMENT_ID_2");
        fbConfig.addFullScreen("YOUR_FB_PLACEMENT_ID_3");
        fbConfig.addSecondary("YOUR_FB_PLACEMENT_ID_4");
        fbConfig.addSecondary("YOUR_FB_PLACEMENT_ID_5");
        fbConfig.addSecondary("YOUR_FB_PLACEMENT_ID_6");
        // For each network, endSecondary() is called after its last addSecondary call and before
        // any banner is added.
        fbConfig.endSecondary();
        fbConfig.addBanner("YOUR_FB_PLACEMENT_ID_7");
        fbConfig.addBanner("YOUR_FB_PLACEMENT_ID_8");
        fbConfig.addBanner("YOUR_FB_PLACEMENT_ID_9");
        configs.add(fbConfig.build());

        // AdMob Config
        AdConfig.Builder admobConfig = AdConfig.forAdMob("YOUR_ADMOB_APP_ID");
        admobConfig.addFullScreen("YOUR_ADMOB_UNIT_ID_1");
        admobConfig.addFullScreen("YOUR_ADMOB_UNIT_ID_2");
        admobConfig.addFullScreen("YOUR_ADMOB_UNIT_ID_1");
        admobConfig.addSecondary("YOUR_ADMOB_UNIT_ID_3");
        admobConfig.addSecondary("YOUR_ADMOB_UNIT_ID_4");
        admobConfig.addSecondary("YOUR_ADMOB_UNIT_ID_5");
        admobConfig.endSecondary();
        configs.add(admobConfig.build());

        // Runs only after both builders are built and added, so the list passed here holds two
        // configs.
        AdSdk.init(this, "YOUR_APP_KEY", SplashAct.class, configs, new Integer[]{2131427359}, new Class[]{Pa.class, Pna.class});
    }
}
