/*
 * Sets the store flag to value and pairs setFlag's result with value.
 */
package app.data.datastore

class DataStoreFlagWriter(private val dataStore: AppDataStore) {
    suspend operator fun invoke(value: Boolean): Pair<Any?, Boolean> {
        return dataStore.setFlag(value) to value
    }
}
