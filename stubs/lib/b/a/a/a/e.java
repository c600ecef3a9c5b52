// Crash-reporting kit stand-in; the service is not rebuilt.
package b.a.a.a;

public class e {
    public e() {
    }

    public e(byte unused) {
    }
}
