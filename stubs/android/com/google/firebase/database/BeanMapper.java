// Stand-in for Firebase Realtime Database (com.google.firebase.database), which Maven Central does
// not serve: a small working replacement written from the app's calls. The data lives in one
// in-memory tree shared by the process; listeners hear of it on the main thread.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

/**
 * Turns app values into tree nodes and back. A bean's properties are its public getters (getX, or
 * isX for a boolean) and setters (setX), named x with the first letter made lower case (a Kotlin
 * property isX has the getter isX and the setter setX, so its key is x); a property with
 * @Exclude on its getter, setter or field is left out. Whole numbers are kept as Long and others
 * as Double, and are narrowed to the type asked for when read. Lists are stored as children keyed
 * "0", "1", ... and read back as ArrayList.
 */
final class BeanMapper {
    private BeanMapper() {
    }

    /** A value given to setValue/updateChildren as a tree node (null for none). */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        // Enums are written with toString() here; Firebase's mapper writes the constant's name,
        // which differs when toString is overridden.
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        SortedMap<String, Object> node = Store.newNode();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(node, String.valueOf(entry.getKey()), toTree(entry.getValue()));
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) {
                put(node, String.valueOf(i++), toTree(item));
            }
        } else {
            // Only getters are read here; Firebase's mapper also writes public fields.
            Set<String> excluded = excluded(value.getClass());
            for (Method method : value.getClass().getMethods()) {
                String name = getterName(method);
                if (name != null && !excluded.contains(name)) {
                    put(node, name, toTree(invoke(method, value)));
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(SortedMap<String, Object> node, String key, Object child) {
        if (child != null) {
            node.put(key, child);
        }
    }

    /** A tree node as type (a class or a generic type such as ArrayList<String>). */
    static Object fromTree(Object node, Type type) {
        if (node == null) {
            return null;
        }
        Class<?> raw = rawClass(type);
        if (raw == Object.class) {
            return plain(node);
        }
        if (raw == String.class) {
            if (node instanceof SortedMap) {
                throw cannotConvert(node, raw);
            }
            // Numbers and booleans become their text here, so a Long 5 reads as "5"; Firebase's
            // mapper throws when a String is asked for and the value is not one.
            return node.toString();
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (!(node instanceof Boolean)) {
                throw cannotConvert(node, raw);
            }
            return node;
        }
        if (raw == Long.class || raw == long.class) {
            return number(node, raw).longValue();
        }
        if (raw == Integer.class || raw == int.class) {
            // intValue() wraps a Long beyond the int range, so 2147483648 becomes -2147483648;
            // Firebase's mapper throws instead.
            return number(node, raw).intValue();
        }
        if (raw == Double.class || raw == double.class) {
            return number(node, raw).doubleValue();
        }
        if (raw == Float.class || raw == float.class) {
            return number(node, raw).floatValue();
        }
        if (raw == Short.class || raw == short.class) {
            return number(node, raw).shortValue();
        }
        if (raw == Byte.class || raw == byte.class) {
            return number(node, raw).byteValue();
        }
        // An enum stored as text reaches this line and fails, because the text is not a map, so
        // reading an enum throws IllegalArgumentException here; Firebase's mapper reads it back by
        // name.
        SortedMap<?, ?> children = children(node, raw);
        if (List.class.isAssignableFrom(raw) || raw == Collection.class) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object child : children.values()) {
                list.add(fromTree(child, typeArgument(type, 0)));
            }
            return list;
        }
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : children.entrySet()) {
                map.put((String) entry.getKey(), fromTree(entry.getValue(), typeArgument(type, 1)));
            }
            return map;
        }
        Object bean = newInstance(raw);
        Set<String> excluded = excluded(raw);
        // Public fields get no values here, unlike in Firebase's mapper.
        for (Method method : raw.getMethods()) {
            String name = setterName(method);
            if (name != null && !excluded.contains(name) && children.containsKey(name)) {
                Object value = fromTree(children.get(name), method.getGenericParameterTypes()[0]);
                invoke(method, bean, value);
            }
        }
        return bean;
    }

    /** A node as plain Java values: maps become HashMaps, leaves stay as they are. */
    private static Object plain(Object node) {
        if (!(node instanceof SortedMap)) {
            return node;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((SortedMap<?, ?>) node).entrySet()) {
            map.put((String) entry.getKey(), plain(entry.getValue()));
        }
        return map;
    }

    private static IllegalArgumentException cannotConvert(Object node, Class<?> type) {
        return new IllegalArgumentException("Can't convert " + node + " to " + type.getName());
    }

    private static Number number(Object node, Class<?> type) {
        if (!(node instanceof Number)) {
            throw cannotConvert(node, type);
        }
        return (Number) node;
    }

    private static SortedMap<?, ?> children(Object node, Class<?> type) {
        if (!(node instanceof SortedMap)) {
            throw cannotConvert(node, type);
        }
        return (SortedMap<?, ?>) node;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) {
                return arguments[index];
            }
        }
        return Object.class;
    }

    private static boolean isProperty(Method method) {
        return !Modifier.isStatic(method.getModifiers()) && method.getDeclaringClass() != Object.class;
    }

    private static String getterName(Method method) {
        if (!isProperty(method) || method.getParameterTypes().length != 0) {
            return null;
        }
        String name = method.getName();
        if (name.startsWith("get") && name.length() > 3 && method.getReturnType() != void.class) {
            return decapitalize(name.substring(3));
        }
        Class<?> returns = method.getReturnType();
        if (name.startsWith("is") && name.length() > 2 && (returns == boolean.class || returns == Boolean.class)) {
            return decapitalize(name.substring(2));
        }
        return null;
    }

    private static String setterName(Method method) {
        String name = method.getName();
        if (isProperty(method) && method.getParameterTypes().length == 1 && name.startsWith("set") && name.length() > 3) {
            return decapitalize(name.substring(3));
        }
        return null;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    /** The names of the properties marked @Exclude on a getter, a setter or a field. */
    private static Set<String> excluded(Class<?> type) {
        Set<String> names = new HashSet<>();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(Exclude.class)) {
                String name = getterName(method);
                names.add(name != null ? name : setterName(method));
            }
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Exclude.class)) {
                    names.add(field.getName());
                }
            }
        }
        return names;
    }

    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " needs a constructor without arguments", e);
        }
    }

    private static Object invoke(Method method, Object target, Object... arguments) {
        try {
            return method.invoke(target, arguments);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't call " + method, e);
        }
    }
}
