// Stand-in for Glide's Encoder.encode under the names the files use.
package encoding;

import com.bumptech.glide.load.Options;
import java.io.File;

public interface FileEncoder {
    boolean encodeToFile(Object source, File file, Options options);
}
