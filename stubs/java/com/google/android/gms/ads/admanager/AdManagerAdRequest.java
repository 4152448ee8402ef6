// Plain stand-in for Google Mobile Ads / Ad Manager (play-services-ads, not served here): ads never load and the views stay empty.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdManagerAdRequest extends AdRequest {

    private final Map<String, String> customTargeting;

    private AdManagerAdRequest(Map<String, String> customTargeting) {
        this.customTargeting = customTargeting;
    }

    /**
     * Returns a Map here, where the Ads SDK class returns its custom targeting as a Bundle.
     */
    public Map<String, String> getCustomTargeting() {
        return customTargeting;
    }

    public static class Builder {
        private final Map<String, String> customTargeting = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            customTargeting.put(key, String.join(",", values));
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(customTargeting);
        }
    }
}
