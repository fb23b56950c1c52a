package com.spark.words.base.utils;

import com.lanlaza.InstanceFactory;

public class InstanceUtil {

    /**
     * 获取类的实例对象
     *
     * @param clazz 类对象
     * @param <T>   泛型参数
     * @return 转型到指定参数类型的实例对象，创建失败时返回null
     */
    public static <T> T getInstance(Class clazz) {
        Object instance = null;
        try {
            // Any exception is printed and swallowed; the caller then receives null.
            instance = InstanceFactory.create(clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) instance;
    }
}
