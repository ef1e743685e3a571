// Stand-in: the minified name of androidx.activity.ComponentActivity.
package unnamed;

public class z40 extends androidx.activity.ComponentActivity {
}
