package butterknife;

/**
 * Stand-in for the view-binding library's binding type, which the *_ViewBinding classes implement.
 */
public interface Unbinder {
}
