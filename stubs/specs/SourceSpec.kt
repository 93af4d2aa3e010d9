package specs

/** Stand-in for WorkSpec: the constraints a piece of work needs. */
class SourceSpec(val constraints: Set<String>)
