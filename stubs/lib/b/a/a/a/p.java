// Stand-in for a crash-reporting kit (the service itself is not rebuilt).
package b.a.a.a;

public abstract class p {
}
