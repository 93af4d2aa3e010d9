package dev.ixveno.rugbyranker.ui

import android.view.View
import androidx.core.view.WindowInsetsCompat
import dev.chrisbanes.insetter.OnApplyInsetsListener
import dev.chrisbanes.insetter.ViewState

/** The drawer's insets: its navigation view keeps its own padding and adds the system bars'. */
class DrawerInsetsListener : OnApplyInsetsListener {
    override fun onApplyInsets(view: View, insets: WindowInsetsCompat, initialState: ViewState) {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val padding = initialState.paddings
        view.setPadding(padding.left + bars.left, padding.top + bars.top, padding.right, padding.bottom + bars.bottom)
    }
}
