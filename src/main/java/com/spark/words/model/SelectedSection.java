/*
 * Holds only a list of GradeListBean entries, read through its getter.
 */
package com.spark.words.model;

import java.util.List;

public class SelectedSection {
    private List<GradeListBean> gradeList;

    public List<GradeListBean> getGradeList() {return gradeList;}
}
