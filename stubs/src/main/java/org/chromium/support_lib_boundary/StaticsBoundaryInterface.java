// Stand-in for androidx.webkit's boundary interface of the same name (webkit is not served here).
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
