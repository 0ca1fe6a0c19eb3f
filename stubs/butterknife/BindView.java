package butterknife;

/**
 * Stand-in for the view-binding library's field marker.
 */
public @interface BindView {
}
