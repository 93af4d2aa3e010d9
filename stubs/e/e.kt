// ActivityResultContract's SynchronousResult under its shrunk name.
package e

typealias a_2 = androidx.activity.result.contract.ActivityResultContract.SynchronousResult<Any?>
