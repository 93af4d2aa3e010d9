package dev.ixveno.rugbyranker.ui

import L.a_2
import L.d_2
import L.e_2
import O.o0_2
import O.p0_2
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
import q0.M_2
import x0.w_2

@AndroidEntryPoint
class MainActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: InfoViewModel by viewModels()
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            d_2(this).a()
        } else {
            e_2(this).a()
        }
        // The version-dependent calls above run before super.onCreate, so they happen before any
        // view is inflated.
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.version.k("2.1.13")
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.mainNavHostContainer) as NavHostFragment
        val navController = navHostFragment.navController
        binding.drawerNavigationView.apply {
            setNavigationItemSelectedListener(t0.a_2(navController, this))
            // The navigation view is held only through a WeakReference, so this listener
            // registered on navController does not keep it strongly reachable.
            navController.addOnDestinationChangedListener(t0.b_2(WeakReference(this), navController))
        }
        // Let the content draw behind the system bars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The window call used depends on whether the device runs Android R or later.
            p0_2.a(window, false)
        } else {
            o0_2.a(window, false)
        }
        val builder = w_2()
        builder.e = M_2(0)
        builder.f = M_2(0)
        builder.g = ArrayList()
        builder.d = a_2()
        builder.a(binding.drawerNavigationView)
    }
}
