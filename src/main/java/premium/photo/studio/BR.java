package premium.photo.studio;

/**
 * A utility class that is used to match variables to their corresponding setters in XML layout.
 * It is needed because, in debug mode, we can not rely on javac to put the right variable ids
 * into the R class.
 */
public class BR {
  /**
   * Placeholder id shared by all bindable properties.
   */
  public static final int _all = 0;
}
