/*
 * Hosts the app's navigation. The activity installs the splash screen, inflates its binding and
 * links the drawer menu to the nav host's controller. It then lets the drawer handle system-bar
 * insets itself.
 */
package dev.ixveno.rugbyranker.ui

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import dev.ixveno.rugbyranker.R
import dev.ixveno.rugbyranker.info.ui.InfoViewModel
import java.lang.ref.WeakReference
import java.util.ArrayList
import androidx.navigation.ui.NavigationUI
import dev.chrisbanes.insetter.Insetter

@AndroidEntryPoint
class MainActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: InfoViewModel by viewModels()
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, as the splash screen API requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.version.value = "2.1.13"
        // The cast throws if the view with this id is not a NavHostFragment, so the layout must
        // declare one there.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.mainNavHostContainer) as NavHostFragment
        val navController = navHostFragment.navController
        binding.drawerNavigationView.apply {
            NavigationUI.setupWithNavController(this, navController)
        }
        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Content now draws behind the system bars, so the drawer gets its own insets listener to
        // lay its items out around them.
        Insetter.builder().setOnApplyInsetsListener(DrawerInsetsListener()).applyToView(binding.drawerNavigationView)
    }
}
