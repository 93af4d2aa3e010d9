/*
 * Relays node creation, focus and actions to the host, but not text search, which androidx.core
 * relays.
 */
package P;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.host.ComponentHost;

/**
 * Stand-in for androidx.core's package-private AccessibilityNodeProviderApi19: a platform node
 * provider that relays to its host.
 */
public class q_2 extends AccessibilityNodeProvider {
    public final ComponentHost host;

    public q_2(ComponentHost host) {
        this.host = host;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return unwrap(host.createPanelView(virtualViewId));
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return unwrap(host.createPanelMenu(focus));
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return host.onPerformAction(virtualViewId, action, arguments);
    }

    private static AccessibilityNodeInfo unwrap(AccessibilityNodeInfoCompat node) {
        return node == null ? null : node.unwrap();
    }
}
