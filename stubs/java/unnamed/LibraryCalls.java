// Stand-in helper: calls real library members by JVM name (Kotlin gives value-class members names Java cannot spell).
package unnamed;

import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class LibraryCalls {
    private static final Map<String, List<Executable>> FOUND = new ConcurrentHashMap<>();

    private LibraryCalls() {
    }

    /** Static member when target is a Class, else an instance member of target. */
    static Object call(Object target, String name, Object... args) {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        return run(pick(type, name, args), target instanceof Class ? null : target, args);
    }

    static Object make(Class<?> type, Object... args) {
        return run(pick(type, "<init>", args), null, args);
    }

    /**
     * Runs a real composable in the app's composer and then lets the composer stand-in copy the real state it exposes
     * as fields. The arguments hold the real composer where the member takes it.
     */
    static void compose(ComposerImpl composer, Class<?> type, String name, Object... args) {
        call(type, name, args);
        composer.refresh();
    }

    private static Executable pick(Class<?> type, String name, Object[] args) {
        List<Executable> all = FOUND.computeIfAbsent(type.getName() + '#' + name + '/' + args.length, k -> {
            List<Executable> list = new ArrayList<>();
            if (name.equals("<init>")) {
                for (Executable e : type.getConstructors()) if (e.getParameterCount() == args.length) list.add(e);
            } else {
                for (Method m : type.getMethods()) if (m.getName().equals(name) && m.getParameterCount() == args.length) list.add(m);
            }
            return list;
        });
        for (Executable e : all) if (fits(e.getParameterTypes(), args)) return e;
        throw new NoSuchMethodError(type.getName() + '.' + name + " for " + args.length + " arguments");
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null ? types[i].isPrimitive() : !types[i].isPrimitive() && !types[i].isInstance(args[i])) return false;
        }
        return true;
    }

    private static Object run(Executable e, Object target, Object[] args) {
        try {
            return e instanceof Method ? ((Method) e).invoke(target, args)
                    : ((java.lang.reflect.Constructor<?>) e).newInstance(args);
        } catch (InvocationTargetException ex) {
            throw LibraryCalls.<RuntimeException>rethrow(ex.getCause());
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
