/*
 * Carries the hot and newest subject lists from one response, both starting as empty lists rather
 * than null.
 */
package app.information.model;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class SubjectsResponse {

    @JSONField(name = "hot_subjects")
    public List<Subject> hotSubjects = new ArrayList<>();

    @JSONField(name = "newest_subjects")
    public List<Subject> newestSubjects = new ArrayList<>();
}
