// Stand-in: ML Kit's telemetry logger: last log times per event and a version task; it sends nothing.
package unnamed;

import java.util.HashMap;

public final class UsageLogger {
    /** Never completed: no version is resolved here. */
    public final ResultTask versionTask = new ResultTask();
    public final HashMap<Object, Object> lastLogTimes = new HashMap<>();
    public final String versionKey;

    UsageLogger(String versionKey) {
        this.versionKey = versionKey;
    }
}
