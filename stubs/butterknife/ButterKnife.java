package butterknife;

import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the view-binding library: bind and a create the target's *_ViewBinding over the
 * given view; the map a caches the binding constructors by target class.
 */
public class ButterKnife {
    public static final Map<Class<?>, Constructor<? extends Unbinder>> a = new LinkedHashMap<>();

    public static Unbinder bind(Object target, View source) {
        return a(target, source);
    }

    public static Unbinder a(Object target, View source) {
        Class<?> targetClass = target.getClass();
        try {
            Constructor<? extends Unbinder> constructor = a.get(targetClass);
            if (constructor == null) {
                constructor = Class.forName(targetClass.getName() + "_ViewBinding")
                        .asSubclass(Unbinder.class).getConstructor(targetClass, View.class);
                a.put(targetClass, constructor);
            }
            return constructor.newInstance(target, source);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("No view binding for " + targetClass.getName(), e);
        }
    }
}
