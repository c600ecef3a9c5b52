// Stand-in for the crash-reporting kit's logger (the service itself is not rebuilt).
package b.a.a.a;

public class e {
    public e() {
    }

    public e(byte unused) {
    }
}
