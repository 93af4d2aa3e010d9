/*
 * Collects shared static helpers on a companion object, plus an abstract base whose instance
 * methods deliver callbacks on the main thread. The coroutine helpers chain together:
 * startCoroutine builds a continuation with createCoroutine, wraps it with intercepted and resumes
 * it, and handleCoroutineException falls back to handleUncaughtException when the context has no
 * handler or the handler throws. The cast checks (asMutableCollection, asMutableMap,
 * checkFunctionArity) all end in throwCastError. Other helpers do numeric, byte, string and
 * reflection checks, walk Android views and navigation destinations, and map an API Content record
 * to a Match. Subclasses implement onTypefaceLoaded and onStatusChanged, which two methods post to
 * the main looper.
 */
package app.utils

import R3.q0_2

import T3.u_2

import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavDestination

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.ShapePath

import dev.ixveno.rugbyranker.core.api.Content
import dev.ixveno.rugbyranker.core.api.tbc
import dev.ixveno.rugbyranker.core.model.Sport
import dev.ixveno.rugbyranker.match.model.Half
import dev.ixveno.rugbyranker.match.model.Match
import dev.ixveno.rugbyranker.match.model.Status
import dev.ixveno.rugbyranker.theme.model.Theme

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.AbstractCollection
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableCollection
import kotlin.jvm.internal.markers.KMutableMap
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

import okio.ByteString


public abstract class SharedUtils {
    public companion object {
        /**
         * If delegate is not a T3.h_2, returns a new O3.g_2 built with 1. Otherwise it claims the
         * value in delegate's field through the updater T3.h_2.l by writing the marker T3.a_2.d. A
         * claimed O3.g_2 is reused only when its state is not an O3.p_2 with non-null d. In that
         * case j is set to 536870911 and the state to O3.b_2.e. If the claimed value fails that
         * test, s() is called on it and a new O3.g_2 built with 2 is returned, as it is when the
         * field was empty.
         */
        @JvmStatic
        public fun getOrCreateCancellable(delegate: Continuation<Any?>): O3.g_2 {
            if (delegate !is T3.h_2) {
                return O3.g_2(1, delegate)
            }
            // Claim the continuation stored on the dispatched continuation, spinning while another claim is in progress
            var reusable: O3.g_2? = null
            claim@ while (true) {
                val updater = T3.h_2.l
                val state = updater.get(delegate)
                val claimedMarker = T3.a_2.d
                if (state == null) {
                    updater.set(delegate, claimedMarker)
                    reusable = null
                    break
                }
                if (state is O3.g_2) {
                    // The compareAndSet retries only while the field still holds the same object.
                    // If another thread swapped it, the outer loop re-reads the field instead of
                    // reusing a stale value.
                    do {
                        if (updater.compareAndSet(delegate, state, claimedMarker)) {
                            reusable = state
                            break@claim
                        }
                    } while (updater.get(delegate) === state)
                    continue
                }
                // The marker or a Throwable sends the loop round again with no pause, so this
                // busy-waits until the field changes. Any other value is a broken state and
                // throws.
                if (state !== claimedMarker && state !is Throwable) {
                    throw IllegalStateException("Inconsistent state $state")
                }
            }
            if (reusable != null) {
                val stateUpdater = O3.g_2.k
                val state = stateUpdater.get(reusable)
                var result: O3.g_2? = null
                if (state is O3.p_2 && state.d != null) {
                    reusable.s()
                } else {
                    // Reset the claimed continuation to a fresh active state
                    O3.g_2.j.set(reusable, 536870911)
                    stateUpdater.set(reusable, O3.b_2.e)
                    result = reusable
                }
                if (result != null) {
                    return result
                }
            }
            return O3.g_2(2, delegate)
        }

        /**
         * Throws exactly when isClosedMarker would return true for the same value. Otherwise the
         * value is cast unchecked to u_2, so a value of another type fails with
         * ClassCastException.
         */
        @JvmStatic
        public fun asSegment(value: Any?): u_2? {
            if (value === T3.a_2.b) {
                throw IllegalStateException("Does not contain segment")
            }
            return value as u_2?
        }

        /**
         * The handler from the context gets the exception first and, if it returns normally,
         * nothing else runs. If the handler throws something other than the original exception,
         * that failure is wrapped with the original as suppressed before going to
         * handleUncaughtException. With no handler the original goes there unchanged.
         */
        @JvmStatic
        public fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            var reported = exception
            try {
                val handler = context.get(CoroutineExceptionHandler)
                if (handler != null) {
                    handler.handleException(context, exception)
                    return
                }
            } catch (t: Throwable) {
                if (exception !== t) {
                    reported = RuntimeException("Exception while trying to handle coroutine exception", t).apply { addSuppressed(exception) }
                }
                handleUncaughtException(context, reported)
                return
            }
            handleUncaughtException(context, reported)
        }

        /**
         * Every handler in T3.f_2.a is called in turn. A handler that throws sends its failure to
         * the thread's uncaught handler, and the loop continues with the next handler. After all
         * of them, the exception always also goes to the current thread's uncaught handler. Before
         * that it gets a T3.g_2 built from the context attached as suppressed, and any failure
         * while attaching is ignored.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun handleUncaughtException(context: CoroutineContext, exception: Throwable): Unit {
            for (handler in T3.f_2.a as List<CoroutineExceptionHandler>) {
                try {
                    handler.handleException(context, exception)
                } catch (t: Throwable) {
                    // Use thread's handler
                    val currentThread = Thread.currentThread()
                    val thisException = if (exception === t) exception else RuntimeException("Exception while trying to handle coroutine exception", t).apply { addSuppressed(exception) }
                    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, thisException)
                }
            }
            // use thread's handler
            try {
                exception.addSuppressed(T3.g_2(context))
            } catch (ignored: Throwable) {}
            val currentThread = Thread.currentThread()
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
        }

        /**
         * The wrapped continuation is cached in impl.g_3, so only the first call reads the
         * ContinuationInterceptor. Later calls return the same object. A continuation that is not
         * an x3.c_2 is returned as is.
         */
        @JvmStatic
        public fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
            val impl = continuation as? x3.c_2 ?: return continuation
            var result: Continuation<Any?>? = impl.g_3
            if (result == null) {
                val interceptor = impl.i().get(ContinuationInterceptor)
                val wrapped: Continuation<Any?> = if (interceptor != null) {
                    T3.h_2(interceptor as CoroutineDispatcher, impl)
                } else {
                    impl
                }
                impl.g_3 = wrapped
                result = wrapped
            }
            return result
        }

        /**
         * Bit 1 of mask forces onCancelling to false, and bit 2 turns on invokeImmediately. For
         * example, mask 3 gives (false, true), while mask 0 keeps onCancelling as passed and gives
         * invokeImmediately false.
         */
        @JvmStatic
        @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
        public fun invokeOnCompletionWithDefaults(job: Job, onCancelling: Boolean, handler: CompletionHandler, mask: Int): DisposableHandle {
            val cancelling = if ((mask and 1) != 0) false else onCancelling
            val invokeImmediately = (mask and 2) != 0
            return job.invokeOnCompletion(cancelling, invokeImmediately, handler)
        }

        @JvmStatic
        public fun isClosedMarker(value: Any?): Boolean {
            return value === T3.a_2.b
        }

        /**
         * Accepts a character if either Java test does. For example, the no-break space U+00A0 is
         * a space char but not Java whitespace, so it counts here.
         */
        @JvmStatic
        public fun isWhitespaceChar(c: Char): Boolean {
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        /**
         * Negative input is returned unchanged, and 0 to 2 get one added. Values from 3 up to just
         * below 2^30 become value / 0.75 + 1, truncated; for example 12 gives 17 and 3 gives 5.
         * Values of 2^30 or more become Int.MAX_VALUE.
         */
        @JvmStatic
        public fun newCapacity(minCapacity: Int): Int {
            var newCapacity: Int = minCapacity
            if (newCapacity < 0) {
                return newCapacity
            }
            if (newCapacity < 3) {
                newCapacity++
            } else {
                if (newCapacity < 1 shl 30) {
                    newCapacity = (newCapacity / 0.75f + 1f).toInt()
                } else {
                    newCapacity = Int.MAX_VALUE
                }
            }
            return newCapacity
        }

        /**
         * The sequence starts at destination itself and follows parent until it is null, so a
         * match on the starting destination counts too.
         */
        @JvmStatic
        public fun hierarchyHasId(destination: NavDestination, id: Int): Boolean {
            for (it in generateSequence(destination, NavDestination::parent)) {
                if (it.id == id) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        public fun orDefaultValue(source: ByteString, value: Int): Int {
            // Only this exact value is replaced by source.size. Every other value, including -1, is
            // returned as given.
            return if ((value == -1234567890)) source.size else value
        }

        /**
         * Each side bit is set by its own flag or by the matching axis flag: 1 left, 2 top, 4
         * right, 8 bottom. For example, left = true with vertical = true gives 1 or 2 or 8 = 11,
         * and horizontal alone gives 5.
         */
        @JvmStatic
        public fun buildFlags(left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, horizontal: Boolean, vertical: Boolean): Int {
            return (if (left || horizontal) {
                1
            } else {
                0
            }) or (if (top || vertical) {
                2
            } else {
                0
            }) or (if (right || horizontal) {
                4
            } else {
                0
            }) or (if (bottom || vertical) {
                8
            } else {
                0
            })
        }

        /**
         * If building, intercepting or resuming the coroutine throws, completion receives the
         * failure as a Result before the same exception is rethrown to the caller.
         */
        @JvmStatic
        public fun startCoroutine(block: Function2<Any?, Continuation<Any?>, Any?>, receiver: O3.a_2, completion: O3.a_2): Unit {
            try {
                T3.a_2.l(intercepted(createCoroutine(receiver, completion, block)), Unit, null)
            } catch (e: Throwable) {
                completion.l(Result.failure(e))
                throw e
            }
        }

        /**
         * z2.a_2.o0 is called with this class's name and the exception before it is thrown. The
         * message reads "null" when value is null.
         */
        @JvmStatic
        public fun throwCastError(expectedClassName: String, value: Any?): Nothing {
            val actualClassName: String = value?.javaClass?.name ?: "null"
            val exception = ClassCastException("$actualClassName cannot be cast to $expectedClassName")
            z2.a_2.o0(SharedUtils::class.java.name, exception)
            throw exception
        }

        /**
         * Only the first entry in the map's iteration order is kept, and the result is immutable.
         * An empty map throws NoSuchElementException from next().
         */
        @JvmStatic
        public fun <K, V> firstEntryMap(map: Map<out K, V>): Map<K, V> {
            val (key, value) = map.entries.iterator().next()
            return Collections.singletonMap(key, value)
        }

        @JvmStatic
        public fun newJob(): CompletableJob {
            return Job(null)
        }

        /**
         * For example, 8 processors give min(7, 4) = 4 threads, and 2 processors give min(1, 4) =
         * 1, raised to 2.
         */
        @JvmStatic
        public fun newBoundedExecutor(daemon: Boolean): ExecutorService {
            val threadFactory = Q0.d_2(daemon)
            // at least 2 and at most 4 threads, one fewer than the available processors
            val nThreads = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4))
            return Executors.newFixedThreadPool(nThreads, threadFactory)
        }

        /**
         * If action throws, cause is attached to the new exception as suppressed, unless it is the
         * same object or null. The new exception is then rethrown. If action returns normally,
         * nothing is added.
         */
        @JvmStatic
        public suspend fun invokeSuspendCatching(collector: q0_2, action: suspend q0_2.(Throwable?) -> Unit, cause: Throwable?) {
            try {
                collector.action(cause)
            } catch (e: Throwable) {
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        /**
         * Writes comma-separated question marks with no trailing comma; for example, 3 gives
         * "?,?,?". A count of zero or less appends nothing.
         */
        @JvmStatic
        public fun appendPlaceholders(placeholderCount: Int, sb: StringBuilder): Unit {
            for (i in 0 until placeholderCount) {
                sb.append("?")
                if (i < placeholderCount - 1) {
                    sb.append(",")
                }
            }
        }

        /**
         * No range check is done first, so offsets past either array end throw
         * ArrayIndexOutOfBoundsException. A byteCount of zero or less returns true.
         */
        @JvmStatic
        public fun regionMatches(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
            for (index in 0 until byteCount) {
                if (a[index + aOffset] != b[index + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        public fun asMutableCollection(collection: AbstractCollection<Any?>): MutableCollection<Any?> {
            // A KMappedMarker that is not also a KMutableCollection fails the cast.
            if (collection is KMappedMarker && collection !is KMutableCollection) {
                throwCastError("kotlin.collections.MutableCollection", collection)
            }
            return collection
        }

        @JvmStatic
        public fun asMutableMap(map: MutableMap<Any?, Any?>): MutableMap<Any?, Any?> {
            // A KMappedMarker that is not also a KMutableMap fails the cast.
            if (map is KMappedMarker && map !is KMutableMap) {
                throwCastError("kotlin.collections.MutableMap", map)
            }
            return map
        }

        /**
         * The interface test must come first, because reflection also reports interfaces as
         * abstract. Reversing the order would give interfaces the abstract-class message.
         */
        @JvmStatic
        public fun checkInstantiable(value: Class<*>): Unit {
            val modifiers: Int = value.getModifiers()
            if (Modifier.isInterface(modifiers)) {
                throw UnsupportedOperationException("Interface can't be instantiated! Interface name: ${value.getName()}")
            }
            if (Modifier.isAbstract(modifiers)) {
                throw UnsupportedOperationException("Abstract class can't be instantiated! Class name: ${value.getName()}")
            }
        }

        /**
         * A null obj always passes. FunctionBase is tested before the fixed FunctionN types, so
         * its own arity field wins. A function type past Function6 that is not a FunctionBase maps
         * to -1 and fails for every arity.
         */
        @JvmStatic
        public fun checkFunctionArity(arity: Int, obj: Any?): Unit {
            // A non-function, or a function of another arity, fails the cast
            if (obj != null && (obj !is Function<*> || when (obj) {
                    is FunctionBase<*> -> obj.arity
                    is Function0<*> -> 0
                    is Function1<*, *> -> 1
                    is Function2<*, *, *> -> 2
                    is Function3<*, *, *, *> -> 3
                    is Function4<*, *, *, *, *> -> 4
                    is Function5<*, *, *, *, *, *> -> 5
                    is Function6<*, *, *, *, *, *, *> -> 6
                    else -> -1
                } != arity)) {
                throwCastError("kotlin.jvm.functions.Function$arity", obj)
            }
        }

        @JvmStatic
        public fun checkNotNullResult(value: Any?): Unit {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * Or-ing offset and byteCount gives a negative result when either is negative. Checking
         * size - offset avoids overflow in offset + byteCount. For example, size 10, offset 4 and
         * byteCount 7 throws, because 6 < 7.
         */
        @JvmStatic
        public fun checkBounds(size: Long, offset: Long, byteCount: Long): Unit {
            if (((offset or byteCount) < 0L) || (offset > size) || (size - offset < byteCount)) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        /**
         * This range matches Character.MIN_RADIX to Character.MAX_RADIX.
         */
        @JvmStatic
        public fun checkRadix(radix: Int) {
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
            }
        }

        /**
         * TimeUnit.convert truncates toward zero and saturates at the Long limits. For example,
         * 1500 milliseconds converted to seconds gives 1.
         */
        @JvmStatic
        public fun convertTimeUnit(time: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            return targetUnit.toTimeUnit().convert(time, sourceUnit.toTimeUnit())
        }

        @JvmStatic
        public fun createCoroutine(receiver: Any?, completion: Continuation<Any?>, block: Function2<Any?, Continuation<Any?>, Any?>): Continuation<Any?> {
            // A block that is an x3.a_2 builds its own continuation through n. Other blocks are
            // wrapped by w3 classes.
            return if (block is x3.a_2) {
                block.n(receiver, completion)
            } else {
                val context = completion.context
                // The context EmptyCoroutineContext selects w3.b_2, and any other context is passed to w3.c_2.
                if (context === EmptyCoroutineContext) w3.b_2(receiver, completion, block) else w3.c_2(completion, context, block, receiver)
            }
        }

        @JvmStatic
        public fun enumEntriesOf(entries: Array<Enum<*>>): y3.b_2 {
            return y3.b_2(entries)
        }

        /**
         * Equal characters short-circuit before any case mapping. The extra lower-case comparison
         * catches characters whose upper-case forms differ but whose lower-case forms agree.
         */
        @JvmStatic
        public fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        /**
         * Recursion depth equals how many parents are climbed. A view whose parent is not a View,
         * such as the root, ends the search with null.
         */
        @JvmStatic
        public fun findBottomSheetBehavior(view: View): BottomSheetBehavior<*>? {
            val layoutParams = view.layoutParams
            // The walk climbs parents until it reaches CoordinatorLayout's layout params. It stops at the first
            // such view, and its behavior is returned only if it is a BottomSheetBehavior,
            // otherwise null.
            if (layoutParams !is CoordinatorLayout.LayoutParams) {
                val parent = view.parent
                return if (parent is View) findBottomSheetBehavior(parent) else null
            }
            val behavior = layoutParams.behavior
            return behavior as? BottomSheetBehavior<*>
        }

        /**
         * LIGHT maps to 1 and DARK to 2, and every other Theme maps to 0.
         */
        @JvmStatic
        public fun themeToNightMode(theme: Theme): Int {
            return when (theme) {
                Theme.LIGHT -> 1
                Theme.DARK -> 2
                else -> 0
            }
        }

        /**
         * The where clause requires one object that is both a LifecycleOwner and a
         * ViewModelStoreOwner, which LoaderManager.getInstance needs.
         */
        @JvmStatic
        public fun <T> createManager(owner: T): androidx.loader.app.LoaderManager where T : LifecycleOwner, T : ViewModelStoreOwner {
            return androidx.loader.app.LoaderManager.getInstance(owner)
        }

        /**
         * A KClass that is not a ClassBasedDeclarationContainer fails the cast with
         * ClassCastException.
         */
        @JvmStatic
        public fun getJavaClass(kClass: KClass<*>): Class<*> {
            return (kClass as ClassBasedDeclarationContainer).jClass
        }

        /**
         * Primitive classes are swapped for their boxed types; for example, Int::class, whose
         * jClass is int, gives java.lang.Integer. A non-primitive class is returned unchanged.
         */
        @JvmStatic
        public fun getJavaObjectType(kClass: KClass<*>): Class<*> {
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            if (!jClass.isPrimitive) return jClass
            return when (jClass.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> jClass
            }
        }

        /**
         * A null team slot becomes tbc, and a missing first event leaves every event and
         * event-date field null. Unknown status codes throw IllegalArgumentException. The second
         * status switch gives a Half only for live codes, so "L" and non-live codes give null. The
         * team count includes duplicates; for example, teamIds [a, b, a] with teamOne a and
         * teamTwo c gives 2.
         */
        @JvmStatic
        public fun Content.toMatch(sport: Sport, teamIds: List<String>): Match {
            val teamOne = teams[0] ?: tbc
            val teamTwo = teams[1] ?: tbc
            val event = events.firstOrNull()
            return Match(
                matchId,
                sport,
                when (status) {
                    "C" -> Status.COMPLETE
                    "L" -> Status.LIVE
                    "U" -> Status.UNPLAYED
                    "CC" -> Status.CANCELLED
                    "L1" -> Status.LIVE
                    "L2" -> Status.LIVE
                    "UP" -> Status.POSTPONED
                    "LHT" -> Status.LIVE
                    "LT1" -> Status.LIVE
                    "LT2" -> Status.LIVE
                    else -> throw IllegalArgumentException("Unknown status $status")
                },
                description,
                attendance,
                teamOne.id,
                teamOne.name,
                teamOne.abbreviation,
                scores[0].toInt(),
                teamTwo.id,
                teamTwo.name,
                teamTwo.abbreviation,
                scores[1].toInt(),
                time.label,
                time.millis,
                time.gmtOffset.toInt(),
                venue?.id,
                venue?.name,
                venue?.city,
                venue?.country,
                event?.id,
                event?.label,
                event?.rankingsWeight,
                event?.start?.label,
                event?.start?.millis,
                event?.start?.gmtOffset?.toInt(),
                event?.end?.label,
                event?.end?.millis,
                event?.end?.gmtOffset?.toInt(),
                teamIds.count { it == teamOne.id || it == teamTwo.id },
                when (status) {
                    "L1" -> Half.FIRST
                    "L2" -> Half.SECOND
                    "LHT" -> Half.HALF_TIME
                    "LT1" -> Half.FIRST
                    "LT2" -> Half.SECOND
                    else -> null
                },
                null
            )
        }
    }

    /**
     * The default returns null and builds no synchronous result. Subclasses may override it.
     */
    public open fun createFactory(context: ComponentActivity, transform: Any?): ActivityResultContract.SynchronousResult<Any?>? {
        return null
    }

    /**
     * A new main-looper Handler is made on each call. onStatusChanged therefore always runs later
     * on the main thread, even when this is called from it.
     */
    public fun notifyFailureAsync(index: Int) {
        Handler(Looper.getMainLooper()).post { onStatusChanged(index) }
    }

    /**
     * Like notifyFailureAsync, this always defers onTypefaceLoaded to a later main-thread message,
     * even if the caller is already on the main thread.
     */
    public fun postTypefaceOnMainThread(typeface: Typeface) {
        Handler(Looper.getMainLooper()).post { onTypefaceLoaded(typeface) }
    }

    /**
     * Throws AbstractMethodError unless a subclass overrides it, as do the three open methods
     * after it.
     */
    public open fun handleActivityResult(intent: Intent, resultCode: Int): Any? = throw AbstractMethodError()

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    public open fun createInstance(componentClass: Class<*>): Any? = throw AbstractMethodError()

    public open fun buildIntent(context: ComponentActivity, destination: Any?): Intent = throw AbstractMethodError()

    public open fun animateTo(scale: Float, duration: Float, path: ShapePath): Unit = throw AbstractMethodError()

    /**
     * Runs on the main thread when called through postTypefaceOnMainThread.
     */
    public abstract fun onTypefaceLoaded(typeface: Typeface): Unit

    /**
     * Receives the index that notifyFailureAsync posted, on the main thread.
     */
    public abstract fun onStatusChanged(status: Int): Unit
}
