package com.spark.words.aop;

import com.spark.words.base.utils.MemoryCacheManager;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice for @MemoryCache methods. InstanceFactory is woven by hand and calls it through
 * aspectOf(), so this class is not an @Aspect and ajc weaves nothing with it.
 */
public class MemoryCacheAspect {

    private static final MemoryCacheAspect INSTANCE = new MemoryCacheAspect();

    public static MemoryCacheAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * The key is the method name plus its arguments; a cached result is returned without
     * proceeding, otherwise a non-null result is stored.
     */
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        // Arguments are appended by toString with no separator. The class name is not part of the
        // key.
        StringBuilder key = new StringBuilder(joinPoint.getSignature().getName());
        for (Object arg : joinPoint.getArgs()) {
            key.append(arg);
        }
        Object result = MemoryCacheManager.get(key.toString());
        if (result != null) {
            return result;
        }
        result = joinPoint.proceed();
        // A null result is never stored, so a method returning null proceeds on every call.
        if (result != null) {
            MemoryCacheManager.add(key.toString(), result);
        }
        return result;
    }
}
