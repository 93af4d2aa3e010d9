// okio's ByteString under its shrunk name.
package j4

typealias l_2 = okio.ByteString
