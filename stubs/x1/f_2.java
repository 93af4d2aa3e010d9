package x1;

import java.util.Set;

import app.host.ComponentHost;

/**
 * Stand-in for a Play services client (BaseGmsClient), which is not served here. It holds the scopes
 * it asks for (w) and its failure-listener adapter (o), and records each service request it makes.
 */
public class f_2 {
    public final Set<?> w;
    public final ComponentHost o;
    public Set<?> requestedScopes;

    public f_2(Set<?> scopes, ComponentHost failureListener) {
        w = scopes;
        o = failureListener;
    }

    /** Asks for the remote service with the given scopes (getRemoteService). */
    public void b(Object accountAccessor, Set<?> scopes) {
        requestedScopes = scopes;
    }
}
