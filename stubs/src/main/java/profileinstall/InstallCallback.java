// Stand-in for androidx ProfileInstaller.DiagnosticsCallback under the names the files use.
package profileinstall;

public interface InstallCallback {
    void logCompressedDiagnostic();

    void reportResult(int code, Object data);
}
