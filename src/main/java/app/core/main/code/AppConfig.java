package app.core.main.code;

/**
 * The app's build settings.
 */
public final class AppConfig {
    /** The version of the maker's SDK this build relies on; About shows it after the app's version. */
    public static final String relyVersion = "1.0.0";

    private AppConfig() {
    }
}
