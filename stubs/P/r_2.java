package P;

import app.host.ComponentHost;

/** Stand-in for androidx.core's package-private AccessibilityNodeProviderApi26 (API 26 and above). */
public class r_2 extends q_2 {
    public r_2(ComponentHost host) {
        super(host);
    }
}
