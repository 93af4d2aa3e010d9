package runtime;

/** intrinsics.KotlinIntrinsics under a second name. */
public class KotlinIntrinsics extends intrinsics.KotlinIntrinsics {
    public static void checkParameterNotNull(String name, Object value) {
        checkNotNullParameter(name, value);
    }
}
