// Stands in for merged static helpers (renamed, not Glide): x = Guava's MoreObjects.toStringHelper.
package com.bumptech.glide;

public final class c_2 {
    public static d7.g1_2 x(Object self) {
        return new d7.g1_2(self.getClass().getSimpleName());
    }
}
