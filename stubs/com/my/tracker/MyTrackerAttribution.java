// Stand-in for the MyTracker SDK's attribution result.
package com.my.tracker;

public class MyTrackerAttribution {
    private final String deeplink;

    public MyTrackerAttribution(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
