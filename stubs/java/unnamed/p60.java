// Stand-in: the minified name of androidx.compose.runtime.Composer; every instance is an aw0 holding the real composer.
package unnamed;

public interface p60 {
}
