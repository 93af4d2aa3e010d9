// kotlin.jvm.internal.markers under the shrunk names.
package G3

typealias a_2 = kotlin.jvm.internal.markers.KMappedMarker
typealias b_2 = kotlin.jvm.internal.markers.KMutableCollection
typealias c_2 = kotlin.jvm.internal.markers.KMutableMap
