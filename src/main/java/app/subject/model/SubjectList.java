/*
 * Wraps the subjects that HorizontalListHolder shows as one horizontal row.
 */
package app.subject.model;

import java.util.List;

public class SubjectList {
  public List<Subject> subjects;
}
