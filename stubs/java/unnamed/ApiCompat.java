// Stand-in: R8's API-outline hook called before creating a NotificationChannel; nothing to do on the JVM.
package unnamed;

public final class ApiCompat {
    private ApiCompat() {
    }

    public static void beforeNotificationChannel() {
    }
}
