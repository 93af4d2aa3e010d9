package j2

typealias w_2 = com.google.android.material.shape.ShapePath
