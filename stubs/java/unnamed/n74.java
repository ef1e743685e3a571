// Stand-in: the minified type of the Composer.Empty marker; o60.a is the one instance the app compares with.
package unnamed;

public final class n74 {
}
