package app.information.model;

import java.util.ArrayList;
import java.util.List;

import d.b.a.a.b_2;

/**
 * Hot and newest subjects kept as two separate lists.
 */
public class SubjectsResponse {

    /**
     * Starts as an empty list, so callers can iterate without a null check.
     */
    @b_2(name = "hot_subjects")
    public List<Subject> hotSubjects = new ArrayList<>();

    @b_2(name = "newest_subjects")
    public List<Subject> newestSubjects = new ArrayList<>();
}
