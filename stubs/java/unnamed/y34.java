// Stand-in: the minified name of material-icons ArrowBackKt; a() is Icons.AutoMirrored.Filled.ArrowBack.
package unnamed;

public final class y34 {
    private y34() {
    }

    public static g41 a() {
        return BackArrowIcon.get();
    }
}
