package g.n.a.j;

/**
 * Stand-in for a layout-inflater factory library (not served): what the factory replaces.
 */
public enum d_2 {
    NONE
}
