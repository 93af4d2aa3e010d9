// Material's ShapePath under its shrunk name.
package j2

typealias w_2 = com.google.android.material.shape.ShapePath
