package app.company.model;

import d.b.a.a.b_2;

import java.io.Serializable;

/**
 * Serializable, so instances can travel in a Bundle or Intent extra.
 */
public class SubjectItem implements Serializable {
    @b_2(name = "subject_id")
    public int subjectId;

    @b_2(name = "subject_name")
    public String subjectName = "";
}
