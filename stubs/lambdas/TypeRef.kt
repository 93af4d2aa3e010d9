package lambdas

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/** KClass under another name. */
interface TypeRef<T : Any> : KClass<T>

object TypeRefs {
    /** The KClass of [jClass], as a TypeRef. */
    @JvmStatic
    fun <T : Any> classOf(jClass: Class<T>): TypeRef<T> = Ref(jClass)

    private class Ref<T : Any>(override val jClass: Class<T>) :
        TypeRef<T>, KClass<T> by jClass.kotlin, ClassBasedDeclarationContainer
}
