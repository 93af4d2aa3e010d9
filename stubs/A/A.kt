// CoordinatorLayout's LayoutParams under its shrunk name.
package A

typealias f_2 = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
