package exam.support

/** Hands a permission request of a [chainTask] to [pb]. */
class PermissionRequest(
    val pb: PermissionHelper,
    val chainTask: ChainTask,
) {
    /**
     * Request the [permissions].
     *
     * @param message explanation text for the request.
     * @param positiveText positive button label.
     * @param negativeText optional negative button label.
     */
    fun requestPermissions(
        permissions: List<String>,
        message: String,
        positiveText: String,
        negativeText: String?,
    ) {
        // negativeText reaches pb unchanged, even when null, and every request carries its
        // chainTask.
        pb.request(chainTask, true, permissions, message, positiveText, negativeText)
    }
}
