// Crash-reporting kit stand-in, under the name ThemeApp uses; the service is not rebuilt.
package b.a.a.a;

public class e {
    public e() {
    }

    public e(byte unused) {
    }
}
