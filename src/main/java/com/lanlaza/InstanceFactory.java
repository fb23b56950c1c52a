/*
 * Creates presenter objects from a Class, routing each request through MemoryCacheAspect before
 * any object is built. create packs the class and a join point describing the call into a
 * CreateClosure and hands it to the aspect's aroundJoinPoint. When the closure runs, it calls
 * createInstance, which builds the object. The join point's static part is built once in the
 * static block and shared by every call. Checked exceptions from any step reach the caller
 * unwrapped through rethrow.
 */
package com.lanlaza;

import com.app.annotation.aspect.MemoryCache;
import com.spark.words.aop.MemoryCacheAspect;
import com.spark.words.ui.article.ArticlePresenter;
import com.spark.words.ui.articlelist.ArticleListPresenter;
import com.spark.words.ui.closestool.ClosestoolPresenter;
import com.spark.words.ui.fast.FastPresenter;
import com.spark.words.ui.fast.FragmentPresenter;
import com.spark.words.ui.feedback.FeedbackPresenter;
import com.spark.words.ui.hifi.HiFiPresenter;
import com.spark.words.ui.hifidetail.HiFiDetailPresenter;
import com.spark.words.ui.home.HomePresenter;
import com.spark.words.ui.login.LoginPresenter;
import com.spark.words.ui.misspwd.MissPwdPresenter;
import com.spark.words.ui.morning.CardPresenter;
import com.spark.words.ui.otherlogin.OtherLoginPresenter;
import com.spark.words.ui.recite.RecitePresenter;
import com.spark.words.ui.register.RegisterPresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description : 使用android-aop支持内存缓存
 */
public final class InstanceFactory {
  /**
   * Static description of create's execution, set once during class initialization and reused by
   * every call to create.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  // create方法执行连接点的静态信息
  static {
    Factory factory = new Factory("InstanceFactory.java", InstanceFactory.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("9", "create", "com.lanlaza.InstanceFactory", "java.lang.Class", "mClass",
            "java.lang.IllegalAccessException:java.lang.InstantiationException", "java.lang.Object"), 31);
  }

  @MemoryCache
  public static Object create(Class mClass) throws IllegalAccessException, InstantiationException {
    try {
      // The order of the state array matters, because CreateClosure.run casts index 0 to Class and
      // index 1 to JoinPoint. The target and this arguments are null because create is static.
      return MemoryCacheAspect.aspectOf().aroundJoinPoint(new CreateClosure(new Object[]{mClass, Factory.makeJP(ajc$tjp_0, null, null, mClass)}).linkClosureAndJoinPoint(65536));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * 按简单类名创建实例
   */
  @SuppressWarnings("all")
  final static Object createInstance(Class mClass, JoinPoint joinPoint) {
    try {
      // Matching uses only the simple name, so a class from another package with a listed simple
      // name still gets the listed presenter. A null mClass throws NullPointerException here,
      // which the catch passes on.
      switch (mClass.getSimpleName()) {
        case "ArticlePresenter": {
          return new ArticlePresenter();
        }

        case "ArticleListPresenter": {
          return new ArticleListPresenter();
        }

        case "FastPresenter": {
          return new FastPresenter();
        }



        case "FragmentPresenter": {
          return new FragmentPresenter();
        }

        case "HiFiPresenter": {
          return new HiFiPresenter();
        }

        case "HiFiDetailPresenter": {
          return new HiFiDetailPresenter();
        }

        case "HomePresenter": {
          return new HomePresenter();
        }

        case "ClosestoolPresenter": {
          return new ClosestoolPresenter();
        }
        case "LoginPresenter": {
          return new LoginPresenter();
        }

        case "RegisterPresenter": {
          return new RegisterPresenter();
        }

        case "MissPwdPresenter": {
          return new MissPwdPresenter();
        }

        case "CardPresenter": {
          return new CardPresenter();
        }

        case "OtherLoginPresenter": {
          return new OtherLoginPresenter();
        }

        case "FeedbackPresenter": {
          return new FeedbackPresenter();
        }

        case "RecitePresenter": {
          return new RecitePresenter();
        }

        default:
          // Any other class is built by reflection, which needs an accessible no-argument
          // constructor. Otherwise IllegalAccessException or InstantiationException reaches the
          // caller.
          return mClass.newInstance();
      }

    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // 原样抛出受检异常，不做包装
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at the call site, so any Throwable, checked or not, is
    // thrown unchanged. The RuntimeException return type only lets callers write throw
    // rethrow(...), and the method never returns normally.
    throw (T) thrown;
  }

}
