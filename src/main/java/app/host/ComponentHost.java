/*
 * Holds one untyped delegate and routes calls through it. The no-argument constructor picks the
 * delegate type by SDK level, and a() uses the delegate as a client: it calls the client's b or
 * forwards to the client's o host.
 */
package app.host;

import P.q_2;
import P.r_2;

import android.os.Build;
import android.os.Bundle;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import w1.h_2;

import x1.f_2;

public class ComponentHost implements x1.b_2 {
    public Object delegate;

    public ComponentHost() {
        // API 26 and above get r_2; older releases get q_2.
        this.delegate = Build.VERSION.SDK_INT >= 26 ? new r_2(this) : new q_2(this);
    }

    @Override
    public void a(u1.a_2 savedMeta) {
        boolean succeeded = true;
        // Only f equal to zero takes the b path.
        if (!(savedMeta.f == 0)) {
            succeeded = false;
        }
        f_2 client = (f_2) this.delegate;
        if (succeeded) {
            client.b(null, client.w);
            return;
        }
        // A null o makes a non-zero f a no-op.
        ComponentHost inflaterView = client.o;
        if (inflaterView != null) {
            ((h_2) inflaterView.delegate).a(savedMeta);
        }
    }

    public AccessibilityNodeInfoCompat createPanelView(int id) {
        return null;
    }

    public AccessibilityNodeInfoCompat createPanelMenu(int id) {
        return null;
    }

    public boolean onPerformAction(int id, int action, Bundle bundle) {
        return false;
    }

    public ComponentHost(Object obj) {
        this.delegate = obj;
    }

    /**
     * Leaves delegate null.
     */
    public ComponentHost(int kind) {}
}
