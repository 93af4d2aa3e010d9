package j4

typealias l_2 = okio.ByteString
