package P;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Stand-in for androidx.core's AccessibilityNodeInfoCompat. */
public class o_2 extends AccessibilityNodeInfoCompat {
    public o_2(AccessibilityNodeInfo info) {
        super(info);
    }
}
