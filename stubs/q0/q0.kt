// androidx.navigation under the shrunk names.
package q0

import androidx.navigation.NavDestination

typealias F_2 = NavDestination

/** NavDestination's hierarchy step: n goes to the parent graph. */
object b_2 {
    @JvmField val n: (NavDestination) -> NavDestination? = { it.parent }
}
