package premium.photo.studio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "premium.face.swap.prank";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "c08FaceSwapPrank";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.2";
}
