/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.spark.words.model;

public class ModelVersion {
}
