package com.spark.words.aop;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import java.lang.ref.WeakReference;

@Aspect
public class SingleClickAspect {
    /** The control of the last click that ran, and when it ran. */
    private static WeakReference<Object> lastControl = new WeakReference<>(null);
    private static long lastClick;

    @Pointcut("execution(@com.app.annotation.aspect.SingleClick * *(..))")
    public void methodAnnotated() {
    }

    /**
     * Drops a click on the same control (the handler's last argument, its View) within a double
     * tap's interval of the last one.
     */
    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Object[] args = joinPoint.getArgs();
        // The last argument is taken as the clicked control. A handler with no arguments throws
        // here.
        Object control = args[args.length - 1];
        // uptimeMillis is monotonic, so wall-clock changes cannot block or allow a click.
        long now = SystemClock.uptimeMillis();
        // Compared by identity. A click on another control always runs and restarts the interval.
        if (lastControl.get() == control && now - lastClick < ViewConfiguration.getDoubleTapTimeout()) {
            return;
        }
        // Held weakly, so the last control does not keep its screen in memory.
        lastControl = new WeakReference<>(control);
        lastClick = now;
        joinPoint.proceed();
    }
}
