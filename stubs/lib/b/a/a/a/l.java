// Crash-reporting kit stand-in; the service is not rebuilt.
package b.a.a.a;

public class l {
    public static final l d = new l();
}
