package modules.ads.mediation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's config: it keeps the placement ids the app hands it. It shows no ads
 * and opens no connection.
 */
public class AdConfig {
    public final String network, appId;
    public final List<String> fullScreen, secondary, banner;

    AdConfig(Builder builder) {
        network = builder.network;
        appId = builder.appId;
        fullScreen = builder.fullScreen;
        secondary = builder.secondary;
        banner = builder.banner;
    }

    public static Builder forFacebook(String appId) {
        return new Builder("facebook", appId);
    }

    public static Builder forAdMob(String appId) {
        return new Builder("admob", appId);
    }

    public static class Builder {
        final String network, appId;
        final List<String> fullScreen = new ArrayList<>(), secondary = new ArrayList<>(), banner = new ArrayList<>();

        Builder(String network, String appId) {
            this.network = network;
            this.appId = appId;
        }

        public Builder addFullScreen(String id) {
            fullScreen.add(id);
            return this;
        }

        public Builder addSecondary(String id) {
            secondary.add(id);
            return this;
        }

        /** Closes the secondary list; the stand-in has nothing more to do for it. */
        public Builder endSecondary() {
            return this;
        }

        public Builder addBanner(String id) {
            banner.add(id);
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
