package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for ButterKnife 7's runtime (no registry serves it), written from its callers: the
 * generated {@code Target$$ViewBinder} classes next to each bound class, and the bind/unbind calls.
 * {@code bind(target, source)} finds the binder of the target's class (or of its nearest bound
 * superclass) and lets it look up the target's views in the source.
 */
public final class ButterKnife {

    /** What each generated {@code $$ViewBinder} implements. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** Looks views up in a source: a view tree, an activity or a dialog. */
    public enum Finder {
        VIEW {
            @Override
            protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return ((View) source).getContext();
            }
        },
        ACTIVITY {
            @Override
            protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return (Activity) source;
            }
        },
        DIALOG {
            @Override
            protected View findView(Object source, int id) {
                return ((Dialog) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return ((Dialog) source).getContext();
            }
        };

        protected abstract View findView(Object source, int id);

        public abstract Context getContext(Object source);

        /** The view of the given id; fails, naming what needed it, when the source has none. */
        public View findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException("Required view '" + idName(source, id) + "' with ID " + id
                        + " for " + who + " was not found.");
            }
            return view;
        }

        /** The view of the given id, or null. */
        public View findOptionalView(Object source, int id, String who) {
            return findView(source, id);
        }

        /** The found view as the field's type (the cast happens where the caller assigns it). */
        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }

        /** A listener's argument handed on to the bound method. */
        @SuppressWarnings("unchecked")
        public <T> T castParam(Object value, String from, int fromPosition, String to, int toPosition) {
            return (T) value;
        }

        private String idName(Object source, int id) {
            Context context = source instanceof View ? ((View) source).getContext() : getContext(source);
            try {
                return context.getResources().getResourceEntryName(id);
            } catch (RuntimeException e) {
                return String.valueOf(id);
            }
        }
    }

    private static final Map<Class<?>, ViewBinder<Object>> BINDERS = new LinkedHashMap<>();
    private static final ViewBinder<Object> NONE = new ViewBinder<Object>() {
        @Override
        public void bind(Finder finder, Object target, Object source) {
        }

        @Override
        public void unbind(Object target) {
        }
    };

    private ButterKnife() {
    }

    /** Kept for the callers; the stand-in logs nothing either way. */
    public static void setDebug(boolean debug) {
    }

    public static void bind(Activity target) {
        bind(target, target, Finder.ACTIVITY);
    }

    public static void bind(View target) {
        bind(target, target, Finder.VIEW);
    }

    public static void bind(Dialog target) {
        bind(target, target, Finder.DIALOG);
    }

    public static void bind(Object target, View source) {
        bind(target, source, Finder.VIEW);
    }

    public static void bind(Object target, Activity source) {
        bind(target, source, Finder.ACTIVITY);
    }

    public static void bind(Object target, Dialog source) {
        bind(target, source, Finder.DIALOG);
    }

    /** Clears the fields that bind set. */
    public static void unbind(Object target) {
        binderFor(target.getClass()).unbind(target);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View view, int id) {
        return (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(Dialog dialog, int id) {
        return (T) dialog.findViewById(id);
    }

    private static void bind(Object target, Object source, Finder finder) {
        binderFor(target.getClass()).bind(finder, target, source);
    }

    /** The generated binder of cls, else of its nearest superclass that has one. */
    @SuppressWarnings("unchecked")
    private static synchronized ViewBinder<Object> binderFor(Class<?> cls) {
        ViewBinder<Object> binder = BINDERS.get(cls);
        if (binder != null) {
            return binder;
        }
        String name = cls.getName();
        if (cls == Object.class || name.startsWith("android.") || name.startsWith("java.")) {
            return NONE;
        }
        try {
            Class<?> binderClass = Class.forName(name + "$$ViewBinder", true, cls.getClassLoader());
            binder = (ViewBinder<Object>) binderClass.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            binder = binderFor(cls.getSuperclass());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create the view binder of " + name, e);
        }
        BINDERS.put(cls, binder);
        return binder;
    }
}
