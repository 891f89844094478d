// Stands in for kotlin.Lazy under the name the rewritten dialogs use (the same type as jb.c_2).
package app.parcel;

public interface LazyValue<T> extends jb.c_2<T> {
}
