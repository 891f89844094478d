// Stands in for a type-strengthened Context of the fragment host (renamed; probably the
// AppCompatActivity). Only its type is used.
package h;

public class i {
}
