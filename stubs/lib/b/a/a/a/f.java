// Crash-reporting kit stand-in; the service is not rebuilt.
package b.a.a.a;

import android.content.Context;
import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import b.a.a.a.a.b.y;

public class f {
    static f instance;
    public f(Context context, Map<Class<? extends p>, p> kits, ExecutorService executor, Handler handler,
             e logger, boolean debuggable, l callback, y idManager) {
    }

    public static Map<Class<? extends p>, p> a(Collection<? extends p> kits) {
        Map<Class<? extends p>, p> map = new HashMap<>();
        for (p kit : kits) {
            map.put(kit.getClass(), kit);
        }
        return map;
    }

    public static void a(f fabric) {
        instance = fabric;
    }
}
