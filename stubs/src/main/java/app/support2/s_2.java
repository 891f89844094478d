// Stands in for a gRPC ClientStream argument type (Compressor, DecompressorRegistry, Deadline or message stream; which one is not known). Only passed through.
package app.support2;

public interface s_2 {
}
