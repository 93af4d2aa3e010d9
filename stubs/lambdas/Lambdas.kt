package lambdas

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/** kotlin.jvm.internal.Lambda under another name. */
abstract class LambdaBase(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)

/** KClass under another name. */
interface TypeRef<T : Any> : KClass<T>

object TypeRefs {
    /** The KClass of [jClass], as a TypeRef. */
    @JvmStatic
    fun <T : Any> classOf(jClass: Class<T>): TypeRef<T> = Ref(jClass)

    private class Ref<T : Any>(override val jClass: Class<T>) :
        TypeRef<T>, KClass<T> by jClass.kotlin, ClassBasedDeclarationContainer
}
