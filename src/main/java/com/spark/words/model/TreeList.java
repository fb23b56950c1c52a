/*
 * A recursive node: id, name and num strings plus a children list of the same type, so trees nest
 * as deep as the data goes.
 */
package com.spark.words.model;

import java.util.List;

public class TreeList {
    private String id;
    private String name;
    private String num;
    private List<TreeList> children;

    public String getId() {return id;}
    public String getName() {return name;}
    public String getNum() {return num;}
    public List<TreeList> getChildren() {return children;}
}
