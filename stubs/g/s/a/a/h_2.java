package g.s.a.a;

/**
 * Stand-in for the switch button library (not served): a switch, and the callback it tells when
 * it is switched.
 */
public interface h_2 {
    interface a {
        void a(boolean checked, h_2 button);
    }
}
