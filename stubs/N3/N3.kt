// Kotlin's DurationUnit under its shrunk name.
package N3

typealias c_2 = kotlin.time.DurationUnit
