// Stand-in: readable name of material-icons ArrowBackKt; get() is Icons.AutoMirrored.Filled.ArrowBack.
package unnamed;

import androidx.compose.material.icons.Icons;

public final class BackArrowIcon {
    private BackArrowIcon() {
    }

    public static VectorIcon get() {
        return new VectorIcon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE));
    }
}
