package com.biz.commondocker.util;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for the shared parameter checks (com.biz.commondocker, not in this repository).
 */
public final class ApiValidateUtils {

    private ApiValidateUtils() {
    }

    /**
     * every value given: not null, a text not blank, a collection or map not empty
     */
    public static Boolean isRequiredValidate(Object... values) {
        if (values == null) {
            return false;
        }
        for (Object value : values) {
            if (isEmpty(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * the object is given, each field marked isRequired has a value, and of each eitherName group at least
     * one field has a value
     */
    public static boolean isValidate(Object object) {
        if (object == null) {
            return false;
        }
        try {
            for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    CheckParam checkParam = field.getAnnotation(CheckParam.class);
                    if (checkParam == null) {
                        continue;
                    }
                    if (checkParam.isRequired() && isEmpty(valueOf(object, type, field.getName()))) {
                        return false;
                    }
                    if (checkParam.eitherName().length > 0) {
                        boolean given = false;
                        for (String name : checkParam.eitherName()) {
                            given = given || !isEmpty(valueOf(object, type, name));
                        }
                        if (!given) {
                            return false;
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            return false;
        }
        return true;
    }

    private static Object valueOf(Object object, Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    private static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return value.toString().trim().isEmpty();
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return false;
    }
}
