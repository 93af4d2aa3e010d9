// Coil's Size under its shrunk name.
package p1

typealias f_2 = coil.size.Size
