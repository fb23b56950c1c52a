/*
 * Marks serializable model objects that expose a string object id.
 */
package com.spark.words.base;

import java.io.Serializable;

public interface BaseBean extends Serializable{
    public String getObjectId();
}
