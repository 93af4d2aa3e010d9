// Coil's ImageRequest and ErrorResult under their shrunk names.
package o1

typealias j_2 = coil.request.ImageRequest
typealias e_2 = coil.request.ErrorResult
