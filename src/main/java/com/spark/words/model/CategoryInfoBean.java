/*
 * Serializable holder of a single level string, exposed read-only.
 */
package com.spark.words.model;

import java.io.Serializable;

public class CategoryInfoBean implements Serializable {
    private String level;

    public String getLevel() {return level;}
}
