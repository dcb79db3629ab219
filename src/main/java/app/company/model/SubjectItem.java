/*
 * Serializable fastjson model of a subject id and name. The name starts as an empty string, so it
 * is not null when the key is absent.
 */
package app.company.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SubjectItem implements Serializable {
    @JSONField(name = "subject_id")
    public int subjectId;

    @JSONField(name = "subject_name")
    public String subjectName = "";
}
