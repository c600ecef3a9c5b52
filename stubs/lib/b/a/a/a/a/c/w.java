// Crash-reporting kit stand-in; the service is not rebuilt.
package b.a.a.a.a.c;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class w {
    public static ExecutorService a() {
        return Executors.newCachedThreadPool();
    }
}
