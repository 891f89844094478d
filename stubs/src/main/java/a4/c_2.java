// Stands in for a merged class (renamed): gRPC's InsightBuilder and grpc-okhttp's Headers.Builder;
// b = the entries (for headers, names and values alternating).
package a4;

import java.util.ArrayList;

public final class c_2 {
    public final ArrayList<String> b = new ArrayList<>();
}
