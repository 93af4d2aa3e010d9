package e

typealias a_2 = androidx.activity.result.contract.ActivityResultContract.SynchronousResult<Any?>
