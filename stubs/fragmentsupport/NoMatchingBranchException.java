package fragmentsupport;

/** kotlin.NoWhenBranchMatchedException under another name. */
public class NoMatchingBranchException extends kotlin.NoWhenBranchMatchedException {
}
