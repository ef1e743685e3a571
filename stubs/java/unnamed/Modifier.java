// Stand-in: androidx.compose.ui.Modifier; holds the real one.
package unnamed;

/**
 * Unlike the real interface, this is a class.
 */
public class Modifier {
    public final androidx.compose.ui.Modifier real;

    public Modifier(androidx.compose.ui.Modifier real) {
        this.real = real;
    }

    public Modifier then(Modifier other) {
        return new Modifier(real.then(other.real));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Modifier && real.equals(((Modifier) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
