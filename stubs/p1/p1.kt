package p1

typealias f_2 = coil.size.Size
