package K3

typealias b_2 = kotlin.reflect.KClass<*>
