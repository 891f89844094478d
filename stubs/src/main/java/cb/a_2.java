// Stands in for a gRPC ClientStream argument type (renamed; role not known). Only passed through.
package cb;

public interface a_2 {
}
