// Stand-in: ML Kit's component registry, holding the barcode scanner factory.
package unnamed;

import java.util.Map;

public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();
    private final Map<Class<?>, Object> components = Map.of(ScannerFactory.class, new ScannerFactory());

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
