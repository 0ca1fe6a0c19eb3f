package butterknife;

/**
 * Stand-in for the view-binding library's binding type, which the *_ViewBinding classes implement;
 * unbind releases the views that the binding set on its target.
 */
public interface Unbinder {
    void unbind();
}
