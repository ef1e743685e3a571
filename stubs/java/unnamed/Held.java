// Stand-in helper: base of the stand-ins that hold one real library value (modifier, shape, style, ...).
package unnamed;

public class Held {
    public final Object real;

    public Held(Object real) {
        this.real = real;
    }

    /** The real value behind a stand-in; anything else is already real (or null). */
    public static Object real(Object o) {
        return o instanceof Held ? ((Held) o).real : o;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Held && java.util.Objects.equals(real, ((Held) o).real);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(real);
    }
}
