package id.valvovan.app;

public final class BuildConfig {

  public static final String APPLICATION_ID = "id.valvovan.app";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final int VERSION_CODE = 53;

  public static final String VERSION_NAME = "1.5.2";
}
