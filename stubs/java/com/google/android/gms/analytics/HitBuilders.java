// Stand-in for Google Analytics' HitBuilders: builds an event hit as a Map.
package com.google.android.gms.analytics;

import java.util.TreeMap;

public class HitBuilders {
    public static class EventBuilder extends TreeMap<String, String> {
        public EventBuilder setCategory(String category) {
            // This stub keys fields by plain names, while the real EventBuilder stores them under
            // &ec, &ea and &el.
            put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            put("label", label);
            return this;
        }

        public EventBuilder build() {
            return this;
        }
    }
}
