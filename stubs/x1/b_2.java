package x1;

/** Stand-in for Play services' BaseGmsClient.ConnectionProgressReportCallbacks. */
public interface b_2 {
    /** Reports the result of binding to the service. */
    void a(u1.a_2 result);
}
