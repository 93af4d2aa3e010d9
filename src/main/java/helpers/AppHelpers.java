package helpers;

import common.CommonUtils;

/** The news files' name for {@link CommonUtils}. */
public class AppHelpers extends CommonUtils {
    protected AppHelpers() {
    }
}
