package navigation;

/** extensions.AppExtensions under a second name. */
public class FragmentExtensions extends extensions.AppExtensions {
}
