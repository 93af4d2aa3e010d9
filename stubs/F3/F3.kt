// kotlin.jvm.internal under the shrunk names.
package F3

typealias h_2 = kotlin.jvm.internal.FunctionBase<*>
typealias c_2 = kotlin.jvm.internal.ClassBasedDeclarationContainer
