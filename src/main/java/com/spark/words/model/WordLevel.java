/*
 * Read-only pair of a level's id and name, exposed through getters.
 */
package com.spark.words.model;

public class WordLevel {
    private String id;
    private String name;

    public String getId() {return id;}
    public String getName() {return name;}
}
