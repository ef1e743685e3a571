// Stand-in: androidx activity-result contracts by kind (1: RequestPermission), handing on to the real ones.
package unnamed;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class ResultContract {
    final ActivityResultContract contract;

    public ResultContract(byte kind) {
        if (kind != 1) throw new IllegalArgumentException("kind " + kind);
        contract = new ActivityResultContracts.RequestPermission();
    }
}
