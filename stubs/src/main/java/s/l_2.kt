// Stand-in for Guava's ListenableFuture under its shrunk name: the real interface, any value type.
package s

typealias l_2 = com.google.common.util.concurrent.ListenableFuture<*>
