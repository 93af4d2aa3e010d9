/*
 * Reads and holds the sport screen's required sport argument from a navigation bundle.
 */
package sport;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import dev.ixveno.rugbyranker.core.model.Sport;

/** The sport screen's navigation arguments. */
public final class SportFragmentArgs implements NavArgs {
    public final Sport sport;

    public SportFragmentArgs(Sport sport) {
        this.sport = sport;
    }

    public Sport getSport() {
        return sport;
    }

    public static SportFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set first so the bundle can deserialize the app's Sport type.
        bundle.setClassLoader(SportFragmentArgs.class.getClassLoader());
        Sport sport = (Sport) bundle.getSerializable("sport");
        // A missing key and a stored null both end here, so every instance fromBundle makes has a
        // non-null sport.
        if (sport == null) {
            throw new IllegalArgumentException("Required argument \"sport\" is missing or null.");
        }
        return new SportFragmentArgs(sport);
    }
}
