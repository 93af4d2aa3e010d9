/*
 * Holds the news screen's type, read from a navigation bundle under the key "type".
 */
package news.list;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import dev.ixveno.rugbyranker.news.model.Type;

/** The news screen's navigation argument. */
public final class NewsFragmentArgs implements NavArgs {
    public final Type type;

    public NewsFragmentArgs(Type type) {
        this.type = type;
    }

    /**
     * A missing key gives a null type; a value of another class throws ClassCastException.
     */
    public static NewsFragmentArgs fromBundle(Bundle bundle) {
        return new NewsFragmentArgs((Type) bundle.getSerializable("type"));
    }
}
