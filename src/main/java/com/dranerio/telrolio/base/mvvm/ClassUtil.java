/*
 * Finds the ViewModel class that a screen passed as a generic argument to its base class, so the
 * MVVM bases can create it. getViewModel returns null when none is found or the type is ViewModel
 * itself.
 */
package com.dranerio.telrolio.base.mvvm;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtil {

    /**
     * 获得对应的ViewModel
     */
    public static <T> Class<T> getViewModel(Object object) {
        Class<T> tClass =  getGenericClass(object.getClass(),ViewModel.class);
        //没有设置过ViewModel时
        if(tClass == null||tClass== ViewModel.class){
            return null;
        }
        return tClass;
    }

    private static <T> Class<T> getGenericClass(Class<?> rootClass,Class<?> interfaceClass) {
        // Only the direct superclass is read: MyActivity extends BaseVMActivity<MyBinding,
        // MyViewModel> yields MyViewModel, the first argument assignable to ViewModel.
        Type type = rootClass.getGenericSuperclass();
        if (type != null && type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type temp : types) {
                Class tempClass = (Class) temp;
                if (interfaceClass.isAssignableFrom(tempClass)) {
                    return (Class<T>) temp;
                }
            }
        }
        return null;
    }

}
