// Stand-in for firebase-database (not served; no server here): one value of the local JSON document,
// converted by getValue to the type asked for (boxed primitives, String, or a class whose fields are
// named like the keys).
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        Object v = value;
        for (String key : path.split("/")) v = v instanceof JSONObject ? ((JSONObject) v).opt(key) : null;
        return new DataSnapshot(v);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        try {
            return (T) convert(value, valueType);
        } catch (ReflectiveOperationException e) {
            // A failed conversion throws IllegalStateException here, where the library throws
            // DatabaseException.
            throw new IllegalStateException("Can't convert to " + valueType, e);
        }
    }

    private static Object convert(Object v, Class<?> type) throws ReflectiveOperationException {
        if (v == null || v == JSONObject.NULL) return null;
        if (type == Integer.class || type == int.class) return ((Number) v).intValue();
        if (type == Long.class || type == long.class) return ((Number) v).longValue();
        if (type == Double.class || type == double.class) return ((Number) v).doubleValue();
        if (type == Boolean.class || type == boolean.class) return (Boolean) v;
        if (type == String.class) return v.toString();
        if (!(v instanceof JSONObject)) return type.cast(v);
        JSONObject json = (JSONObject) v;
        Object bean = type.getDeclaredConstructor().newInstance();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Field field;
            try {
                // Keys are mapped only onto declared fields of the same name; the library also
                // fills a class through its public setters.
                field = type.getDeclaredField(key);
            } catch (NoSuchFieldException e) {
                continue;
            }
            Object fieldValue = convert(json.opt(key), field.getType());
            if (fieldValue == null && field.getType().isPrimitive()) continue;
            field.setAccessible(true);
            field.set(bean, fieldValue);
        }
        return bean;
    }
}
