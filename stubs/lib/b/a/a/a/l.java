// Stand-in for the crash-reporting kit's initialization callback (the service is not rebuilt).
package b.a.a.a;

public class l {
    public static final l d = new l();
}
