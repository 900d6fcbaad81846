package ads2;

/**
 * GDPR state read before ads are set up; while gdprBlocked is true no ad network is initialized.
 */
public final class Gdpr {
    public static boolean gdprBlocked;
}
