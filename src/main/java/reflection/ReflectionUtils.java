package reflection;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;

/**
 * Reads, extends and calls private members by name, searching the object's class and then its
 * superclasses.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static Field findField(Object obj, String name) {
        // Walks up from the runtime class, so a subclass field hides a same-named field further
        // up; interfaces are not searched.
        for (Class<?> cls = obj.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                // Lets get and set reach private and protected fields.
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // Declared higher up, or nowhere.
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + obj.getClass().getName());
    }

    /**
     * Calls the three-parameter method of that name and those parameter types (static or not) and
     * returns its result. What the method throws comes back as the cause of an
     * IllegalStateException.
     */
    public static Object invokeMethod(Object obj, String name, Class<?> type1, Object arg1,
            Class<?> type2, Object arg2, Class<?> type3, Object arg3) {
        for (Class<?> cls = obj.getClass(); cls != null; cls = cls.getSuperclass()) {
            Method method;
            try {
                // Parameter types must match the declaration exactly: a subtype given here finds
                // nothing, and the search moves on up.
                method = cls.getDeclaredMethod(name, type1, type2, type3);
            } catch (NoSuchMethodException ignored) {
                continue;
            }
            method.setAccessible(true);
            try {
                // For a static method invoke ignores obj, but obj still picks the class searched.
                return method.invoke(obj, arg1, arg2, arg3);
            } catch (InvocationTargetException e) {
                // Unwraps the target exception, so the cause is what the method itself threw.
                throw new IllegalStateException(name + " failed", e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No method " + name + " in " + obj.getClass().getName());
    }

    /**
     * An accessor of a field that holds a value of the given type.
     */
    public static FieldAccessor getField(Object obj, String name, Class<?> type) {
        Field field = findField(obj, name);
        // wanted must be the field's declared type or a supertype; Object accepts any reference
        // field but not a primitive one.
        return checked(new FieldAccessor(obj, field), type, field.getType());
    }

    /**
     * An accessor of a field that holds an array of componentType elements.
     */
    public static FieldAccessor getArrayField(Object obj, String name, Class<?> componentType) {
        Field field = findField(obj, name);
        // getComponentType is null when the field is not an array, and checked rejects that.
        return checked(new FieldAccessor(obj, field), componentType, field.getType().getComponentType());
    }

    private static FieldAccessor checked(FieldAccessor accessor, Class<?> wanted, Class<?> held) {
        // Example message: "Field x does not hold java.lang.String elements".
        if (held == null || !wanted.isAssignableFrom(held)) {
            throw new IllegalArgumentException("Field " + accessor.field.getName() + " does not hold "
                    + wanted.getName() + (held == null ? " elements" : ""));
        }
        return accessor;
    }

    /**
     * One field of one object.
     */
    public static final class FieldAccessor {
        private final Object owner;
        private final Field field;

        FieldAccessor(Object owner, Field field) {
            this.owner = owner;
            this.field = field;
        }

        /**
         * The field's value.
         */
        public Object get() {
            try {
                return field.get(owner);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Appends the items to the array the field holds (a null array counts as empty).
         */
        public void append(Collection<?> items) {
            extend(items, false);
        }

        /**
         * Puts the items in front of the array the field holds.
         */
        public void prepend(Collection<?> items) {
            extend(items, true);
        }

        private void extend(Collection<?> items, boolean inFront) {
            Object old = get();
            // A null array counts as length 0.
            int oldLength = old == null ? 0 : Array.getLength(old);
            // Item order follows the collection's iterator.
            Object[] added = items.toArray();
            // The new array keeps the field's own element type; an item of another type fails in
            // arraycopy with ArrayStoreException.
            Object joined = Array.newInstance(field.getType().getComponentType(), oldLength + added.length);
            if (old != null) {
                // For [a, b] with items [c], append gives [a, b, c] and prepend gives [c, a, b].
                System.arraycopy(old, 0, joined, inFront ? added.length : 0, oldLength);
            }
            System.arraycopy(added, 0, joined, inFront ? 0 : oldLength, added.length);
            try {
                // The field now holds a new array; the old one is unchanged, so anyone holding it
                // sees no new items.
                field.set(owner, joined);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
