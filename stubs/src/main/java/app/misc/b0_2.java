// Stands in for the (unidentified) owner object of a shrunk lambda that DispatchFunction's kind-1
// constructor takes and does not keep.
package app.misc;

public final class b0_2 {
}
