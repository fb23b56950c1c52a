/*
 * Around advice for each method annotated with com.app.annotation.aspect.Login: the method runs
 * only when a saved user with a non-null token exists; otherwise the login route opens instead.
 */
package com.spark.words.aop;

import com.lanlaza.TRouter;
import com.spark.words.base.utils.SpUtil;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class LoginAspect {

    //定义切点Pointcut
    @Pointcut("execution(@com.app.annotation.aspect.Login * *(..))")
    public void methodAnnotated() {
    }

    //定义一个advice
    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
                if (SpUtil.getUser() == null || SpUtil.getUser().getToken() == null) {
                    TRouter.go("login");
                    // Returning here skips proceed, so the annotated method body does not execute.
                    return;
                }
        joinPoint.proceed();
    }
}
