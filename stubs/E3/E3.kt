package E3

/** Function2 with invoke under its shrunk name k. */
interface p_2 : (Any?, Any?) -> Any? {
    fun k(scope: Any?, completion: Any?): Any?
    override fun invoke(scope: Any?, completion: Any?) = k(scope, completion)
}
