/*
 * Sets the store flag to true and pairs setFlag's result with true.
 */
package app.data.datastore

class DataStoreFlagReader(private val dataStore: AppDataStore) {
    suspend operator fun invoke(): Pair<Any?, Boolean> {
        val bool = true
        return dataStore.setFlag(bool) to bool
    }
}
