package r3

/** kotlin.Unit under its shrunk name. */
object j_2 {
    @JvmField val a = Unit
}
