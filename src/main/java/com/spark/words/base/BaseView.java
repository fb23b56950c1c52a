/*
 * Empty marker interface; BaseFragment builds a presenter only for fragments that implement it.
 */
package com.spark.words.base;

public interface BaseView {

}
