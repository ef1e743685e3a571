// Stand-in: androidx ComponentActivity as the scanner's base, taking its result contracts and launchers under their local names.
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;

public class HostActivity extends ComponentActivity {
    @SuppressWarnings("unchecked")
    public final ResultLauncher registerForActivityResult(ResultContract contract, ActivityResultCallback<Object> callback) {
        return new ResultLauncher(registerForActivityResult(contract.contract, callback));
    }
}
