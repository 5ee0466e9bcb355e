// Stand-in for Alibaba Mobile Analytics (MAN, com.alibaba.sdk.android.man), which no registry
// serves: takes the user account and gives the tracker; records nothing.
package com.alibaba.sdk.android.man;

public class MANAnalytics {
    private final MANTracker tracker = new MANTracker();

    public void updateUserAccount(String userNick, String userId) {
    }

    public MANTracker getDefaultTracker() {
        return tracker;
    }
}
