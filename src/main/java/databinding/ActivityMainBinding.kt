/*
 * Inflates the main activity's layout and keeps the two views it looks up.
 */
package databinding

import android.view.LayoutInflater
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.navigation.NavigationView
import dev.ixveno.rugbyranker.R

/** The views of the main activity (layout activity_main). */
class ActivityMainBinding(
    val root: DrawerLayout,
    val mainNavHostContainer: FragmentContainerView,
    val drawerNavigationView: NavigationView
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            // A null parent means the root gets no layout params from one. The cast fails if the
            // layout's root is not a DrawerLayout.
            val root = inflater.inflate(R.layout.activity_main, null, false) as DrawerLayout
            // !! turns a missing id into an exception here rather than at first use.
            return ActivityMainBinding(root, root.findViewById(R.id.mainNavHostContainer)!!, root.findViewById(R.id.drawerNavigationView)!!)
        }
    }
}
