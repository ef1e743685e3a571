// Stand-in: the minified name of Composer.Companion; `a` is Empty, the object rememberedValue()/K() give for the real empty slot.
package unnamed;

public final class o60 {
    public static final n74 a = new n74();

    private o60() {
    }
}
