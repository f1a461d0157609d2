package b2;

/** Stand-in for the shrunk scene2d Touchable. */
public enum i_2 {
    enabled, disabled, childrenOnly
}
