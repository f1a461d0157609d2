package e2;

/** Stand-in for the shrunk scene2d Drawable: g is the minimum width, f the minimum height. */
public interface f_2 {
    float g();

    float f();
}
