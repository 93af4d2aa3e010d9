package helpers;

/** common.CommonUtils under a third name. */
public class AppHelpers extends common.CommonUtils {
}
