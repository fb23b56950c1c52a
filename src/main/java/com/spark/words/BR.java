package com.spark.words;

/**
 * This class is used to access variables from the Data Bindings.
 * Variables are addressed in binding by their name in {@link android.databinding.Bindable}
 * Annotation.
 */
public class BR {
    /**
     * The data binding variable ID for all variables.
     */
    public static final int _all = 0;
}
