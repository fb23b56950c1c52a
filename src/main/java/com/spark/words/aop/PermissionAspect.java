package com.spark.words.aop;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.app.annotation.aspect.Permission;
import com.spark.words.base.App;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import java.util.ArrayList;
import java.util.List;

@Aspect
public class PermissionAspect {
    /**
     * onResult matches answers by this code and ignores all others.
     */
    private static final int REQUEST_CODE = 0x200;
    /** The method waiting for the answer to the request made for it. */
    private static ProceedingJoinPoint pending;

    /**
     * Binding the annotation lets the advice read its value without reflection.
     */
    @Pointcut("execution(@com.app.annotation.aspect.Permission * *(..)) && @annotation(permission)")
    public void methodAnnotated(Permission permission) {
    }

    /** Runs the method at once when every permission it names is granted, else asks for the others. */
    @Around("methodAnnotated(permission)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, Permission permission) throws Throwable {
        Activity activity = App.getAppContext().getCurActivity();
        List<String> wanted = new ArrayList<>();
        for (String name : permission.value()) {
            if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) wanted.add(name);
        }
        if (wanted.isEmpty()) {
            joinPoint.proceed();
            return;
        }
        // Only one method waits at a time. A second request before the first answer replaces it,
        // and the replaced method never runs.
        pending = joinPoint;
        ActivityCompat.requestPermissions(activity, wanted.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * The answer to a permission request, handed on by the base activity: runs the method if all
     * were granted. No results at all means the request was cancelled.
     */
    public static void onResult(int requestCode, int[] grantResults) {
        // Answers to other requests, or when nothing waits, are ignored.
        if (requestCode != REQUEST_CODE || pending == null) return;
        ProceedingJoinPoint joinPoint = pending;
        // Cleared before proceeding, so a repeated answer cannot run the method twice.
        pending = null;
        // Starts false for an empty array, so a cancelled request runs nothing. Any denial then
        // clears it.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted) return;
        try {
            joinPoint.proceed();
        } catch (Throwable e) {
            // Wrapped because onResult declares no throws, while proceed throws Throwable.
            throw new RuntimeException(e);
        }
    }
}
