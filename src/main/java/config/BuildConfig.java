package config;

/** The build's constants. */
public final class BuildConfig {
    public static final boolean MOCK_SERVER_ENABLED = false;
    public static final int VERSION_CODE = 265;
    public static final String VERSION_NAME = "2.6.5";
}
