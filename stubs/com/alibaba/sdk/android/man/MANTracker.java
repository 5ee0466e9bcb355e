// Stand-in for Alibaba Mobile Analytics (MAN, com.alibaba.sdk.android.man), which no registry
// serves: takes events and records nothing.
package com.alibaba.sdk.android.man;

import java.util.Map;

public class MANTracker {
    public void send(Map<String, String> event) {
    }
}
