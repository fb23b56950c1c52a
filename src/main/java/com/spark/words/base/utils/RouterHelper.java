/*
 * Forwards a route name, its extras map and the clicked view to TRouter.go, carrying the
 * SingleClick aspect annotation.
 */
package com.spark.words.base.utils;

import android.view.View;

import com.app.annotation.aspect.SingleClick;
import com.lanlaza.TRouter;

import java.util.HashMap;

public class RouterHelper {

    @SingleClick
    public static void go(String actionName, HashMap data, View view){
        TRouter.go(actionName,data,view);
    }
}
