/*
 * Uses reflection. bindingClass finds the ViewBinding class named as a type argument somewhere up
 * the owner's superclass chain. The generated binding's static inflate method is then looked up
 * and invoked with a null receiver. Any failure along the way reaches the caller as an
 * IllegalStateException that carries the cause.
 */
package com.dranerio.telrolio.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the binding named by the owner's generic type argument through its static inflate.
 */
public class ViewBindingUtil {

    public static <T extends ViewBinding> T inflateWithGeneric(Object owner, LayoutInflater inflater) {
        try {
            // The cast is unchecked, so if T does not match the found binding class, the error
            // appears at the caller's assignment.
            return (T) bindingClass(owner).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (Exception e) {
            // Exception also catches bindingClass's IllegalArgumentException and any exception
            // thrown inside inflate, which arrives wrapped in an InvocationTargetException.
            throw new IllegalStateException("Cannot inflate the binding of " + owner.getClass().getName(), e);
        }
    }

    public static <T extends ViewBinding> T inflateWithGeneric(Object owner, LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        try {
            // This overload suits inflating into a parent, such as a list item. parent and
            // attachToParent go straight to the binding's three-argument inflate.
            return (T) bindingClass(owner).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, attachToParent);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot inflate the binding of " + owner.getClass().getName(), e);
        }
    }

    /**
     * The first ViewBinding type argument found walking up from the owner's class.
     */
    private static Class<?> bindingClass(Object owner) {
        Class<?> clazz = owner.getClass();
        while (clazz != null) {
            // Only a superclass with a concrete argument helps, as in MainActivity extends
            // BaseActivity<ActivityMainBinding>. An unresolved type variable is not a Class and is
            // skipped.
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
            // Moving up the chain lets a deeper subclass with no type arguments of its own still
            // find the binding declared by an ancestor.
            clazz = clazz.getSuperclass();
        }
        throw new IllegalArgumentException("No ViewBinding type argument on " + owner.getClass().getName());
    }
}
