// Stand-in for Firebase Realtime Database: a node's value at one moment.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * Null for an absent node. A map node becomes an instance of the class, built through its public
     * no-argument constructor and filled through the setters named after the child keys.
     */
    public <T> T getValue(Class<T> type) {
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        if (!(value instanceof Map)) {
            throw new IllegalStateException("Cannot convert " + value + " to " + type.getName());
        }
        try {
            T object = type.getConstructor().newInstance();
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(child.getKey());
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                for (Method method : type.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                        method.invoke(object, convert(child.getValue(), method.getParameterTypes()[0]));
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + type.getName(), e);
        }
    }

    /** Whole numbers go to int setters; strings and true/false go in as they are. */
    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number && (type == int.class || type == Integer.class)) {
            return ((Number) value).intValue();
        }
        return value;
    }
}
