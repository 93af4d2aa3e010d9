// Kotlin's KClass under its shrunk name.
package K3

typealias b_2 = kotlin.reflect.KClass<*>
