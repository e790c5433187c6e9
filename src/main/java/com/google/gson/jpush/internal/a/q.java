/*
 * Builds a reflective adapter for class types. It walks the requested class and each superclass up
 * to Object, keeps each declared field that the excluder c allows for serializing or
 * deserializing, and maps each of that field's names to a bound field r. The map lists fields from
 * subclass to superclass in declaration order. It is passed, together with the object a_3 produces
 * for the type, into an s adapter. Names come from annotations.c or else from the naming strategy
 * b_3, and access$5600 picks each field's value adapter.
 */
package com.google.gson.jpush.internal.a;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class q implements com.google.gson.jpush.am {
    /**
     * Middle part of the duplicate-name error message, built once in the static block.
     */
    private static final String z;
    final com.google.gson.jpush.internal.f a_3;
    private final com.google.gson.jpush.j b_3;
    private final com.google.gson.jpush.internal.s c;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int position = 0;
        if (length <= 1 || length > position) {
            // Each character is XORed in place with a key chosen by its index modulo 5, and the
            // result is interned into z.
            do {
                int keyIndex = position;
                char[] buffer = chars;
                while (true) {
                    char current = buffer[position];
                    int key;
                    switch (keyIndex % 5) {
                        case 0:
                            key = 56;
                            break;
                        case 1:
                            key = 125;
                            break;
                        case 2:
                            key = 111;
                            break;
                        case 3:
                            key = 51;
                            break;
                        default:
                            key = 25;
                            break;
                    }
                    buffer[position] = (char) (key ^ current);
                    position = keyIndex + 1;
                    if (length != 0) {
                        break;
                    }
                    buffer = chars;
                    keyIndex = position;
                    position = length;
                }
            } while (length > position);
        }
        z = new String(chars).intern();
    }

    public q(com.google.gson.jpush.internal.f constructorProvider, com.google.gson.jpush.j namingStrategy, com.google.gson.jpush.internal.s excluder) {
        this.a_3 = constructorProvider;
        this.b_3 = namingStrategy;
        this.c = excluder;
    }

    static com.google.gson.jpush.al access$5600(q factory, com.google.gson.jpush.k context, Field field,
            com.google.gson.jpush.a.a fieldToken) {
        // A field annotated with annotations.b first gets an adapter from g.a; if that yields
        // null, or the field has no such annotation, the context's adapter for the field's type is
        // used.
        com.google.gson.jpush.annotations.b annotation = field.getAnnotation(com.google.gson.jpush.annotations.b.class);
        com.google.gson.jpush.al adapter;
        if (annotation != null) {
            adapter = g.a(factory.a_3, context, fieldToken, annotation);
            if (adapter != null) {
                return adapter;
            }
        }
        adapter = context.a(fieldToken);
        return adapter;
    }

    private List<String> a(Field field) {
        com.google.gson.jpush.j namingStrategy = this.b_3;
        com.google.gson.jpush.annotations.c annotation = field.getAnnotation(com.google.gson.jpush.annotations.c.class);
        List<String> names = new LinkedList<>();
        // Without the annotation the naming strategy gives one name; with it, a() is the primary
        // name followed by each entry of b(), so a primary plus two alternates gives a list of
        // three.
        if (annotation == null) {
            names.add(namingStrategy.a(field));
        } else {
            names.add(annotation.a());
            for (String alternate : annotation.b()) {
                names.add(alternate);
            }
        }
        return names;
    }

    private Map<String, t> a(com.google.gson.jpush.k context, com.google.gson.jpush.a.a<?> typeToken, Class<?> raw) {
        Map<String, t> result = new LinkedHashMap<>();
        // Interfaces are not walked and yield an empty map.
        if (raw.isInterface()) {
            return result;
        }
        Type declaredType = typeToken.b();
        while (raw != Object.class) {
            for (Field field : raw.getDeclaredFields()) {
                boolean serialize = a(field, true);
                boolean deserialize = a(field, false);
                if (serialize || deserialize) {
                    field.setAccessible(true);
                    // Resolves the field's generic type against the current type token, so a field
                    // declared with a superclass type variable gets the subclass's actual
                    // argument.
                    Type fieldType = com.google.gson.jpush.internal.b.a(typeToken.b(), raw, field.getGenericType());
                    List<String> fieldNames = a(field);
                    t duplicate = null;
                    for (int i = 0; i < fieldNames.size(); i++) {
                        String name = fieldNames.get(i);
                        // Only the first name serializes; alternate names only deserialize.
                        if (i != 0) {
                            serialize = false;
                        }
                        com.google.gson.jpush.a.a fieldToken = com.google.gson.jpush.a.a.a(fieldType);
                        boolean primitive = com.google.gson.jpush.internal.af.a((Type) fieldToken.a());
                        t boundField = new r(this, name, serialize, deserialize, context, field, fieldToken, primitive);
                        // duplicate keeps the first earlier field that one of this field's names
                        // displaced, even if later names displace nothing.
                        t replaced = result.put(name, boundField);
                        if (duplicate != null) {
                            replaced = duplicate;
                        }
                        duplicate = replaced;
                    }
                    if (duplicate != null) {
                        // The message names the originally requested type, not the class where the
                        // clash occurred.
                        throw new IllegalArgumentException(declaredType + z + duplicate.g);
                    }
                }
            }
            // Moves to the superclass, resolving its generic form against the current token so
            // that inherited fields see concrete type arguments.
            typeToken = com.google.gson.jpush.a.a.a(com.google.gson.jpush.internal.b.a(typeToken.b(), raw,
                    raw.getGenericSuperclass()));
            raw = typeToken.a();
        }
        return result;
    }

    private boolean a(Field field, boolean serialize) {
        com.google.gson.jpush.internal.s excluder = this.c;
        // A field is dropped for this direction when the excluder rejects either its declared type
        // or the field itself.
        if (excluder.a(field.getType(), serialize) || excluder.a(field, serialize)) {
            return false;
        }
        return true;
    }

    @Override
    public final <T> com.google.gson.jpush.al<T> a(com.google.gson.jpush.k context, com.google.gson.jpush.a.a<T> typeToken) {
        s<T> adapter = null;
        Class<? super T> raw = typeToken.a();
        // For primitive classes this test fails, and null is returned.
        if (Object.class.isAssignableFrom(raw)) {
            adapter = new s<>(this.a_3.a(typeToken), a(context, typeToken, raw), (byte) 0);
        }
        return adapter;
    }
}
