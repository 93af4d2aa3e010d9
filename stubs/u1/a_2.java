package u1;

/** Stand-in for Play services' ConnectionResult: f is the status code, 0 for success. */
public final class a_2 {
    public final int f;

    public a_2(int statusCode) {
        f = statusCode;
    }
}
