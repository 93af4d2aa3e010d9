package fragmentsupport;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's exception for a when with no matching branch, as the news files name it. */
public class NoMatchingBranchException extends NoWhenBranchMatchedException {
}
