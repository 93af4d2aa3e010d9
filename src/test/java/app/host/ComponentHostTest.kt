/*
 * Tests two ways ComponentHost relays: through an accessibility node provider, and by passing a
 * connection report to a client or to its failure listener.
 */
package app.host

import android.view.accessibility.AccessibilityNodeInfo
import example.nodeProvider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentHostTest {
    @Test
    fun relaysToItsProviderDelegate() {
        val node = AccessibilityNodeInfo()
        val provider = nodeProvider(node)
        // Only virtual view 7 is known: it yields the given node and accepts actions, while other
        // ids give null or false and there is no focus.
        assertSame(node, provider.createAccessibilityNodeInfo(7))
        assertEquals(listOf(null, null), listOf(provider.createAccessibilityNodeInfo(8), provider.findFocus(1)))
        assertEquals(listOf(true, false), listOf(provider.performAction(7, 1, null), provider.performAction(8, 1, null)))
    }

    @Test
    fun forwardsAConnectionReportToTheClientOrItsFailureListener() {
        val failures = mutableListOf<Int>()
        val client = x1.f_2(setOf("profile"), ComponentHost(w1.h_2 { failures += it.f }))
        val quiet = x1.f_2(setOf("email"), null)
        ComponentHost(quiet).a(u1.a_2(8)) // failed, no listener: dropped
        ComponentHost(client).a(u1.a_2(8))
        ComponentHost(client).a(u1.a_2(0))
        // Code 8 reaches the failure listener, code 0 gives the client its own scope set, and the
        // client without a listener keeps null scopes.
        assertEquals(listOf(null, setOf("profile"), listOf(8)), listOf(quiet.requestedScopes, client.requestedScopes, failures))
    }
}
