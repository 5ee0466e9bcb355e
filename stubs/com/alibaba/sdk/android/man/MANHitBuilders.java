// Stand-in for Alibaba Mobile Analytics (MAN, com.alibaba.sdk.android.man), which no registry
// serves: builds a custom event as a map of its label and properties.
package com.alibaba.sdk.android.man;

import java.util.HashMap;
import java.util.Map;

public class MANHitBuilders {
    public static class MANCustomHitBuilder {
        private final Map<String, String> event = new HashMap<>();

        public MANCustomHitBuilder(String eventLabel) {
            event.put("eventLabel", eventLabel);
        }

        public MANCustomHitBuilder setProperty(String key, String value) {
            event.put(key, value);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(event);
        }
    }
}
