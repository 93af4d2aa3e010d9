package w1;

/** Stand-in for Play services' OnConnectionFailedListener; implemented by the caller. */
public interface h_2 {
    void a(u1.a_2 result);
}
