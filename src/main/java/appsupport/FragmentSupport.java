package appsupport;

/** extensions.AppExtensions under a third name. */
public class FragmentSupport extends extensions.AppExtensions {
}
