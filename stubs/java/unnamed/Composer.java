// Stand-in: the readable name of androidx.compose.runtime.Composer; every instance is an aw0 holding the real composer.
package unnamed;

public interface Composer {
}
