/*
 * Holds a class and its join point as closure state and, when run, builds the instance through
 * InstanceFactory.createInstance.
 */
package com.lanlaza;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateClosure extends AroundClosure {
  public CreateClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    return InstanceFactory.createInstance((Class) this.state[0], (JoinPoint) this.state[1]);
  }
}
