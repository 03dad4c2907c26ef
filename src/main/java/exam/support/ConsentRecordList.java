/*
 * Specializes ListBase for ConsentRecord entries, with a constructor taking names plus one record.
 */
package exam.support;

import java.util.ArrayList;
import java.util.List;

public class ConsentRecordList extends ListBase<ConsentRecord> {
  public ConsentRecordList() {}

  /**
   * Returns a mutable one-element ArrayList holding entry, even when entry is null.
   */
  public static List<ConsentRecord> singletonList(ConsentRecord entry) {
    List<ConsentRecord> list = new ArrayList<ConsentRecord>();
    list.add(entry);
    return list;
  }

  public ConsentRecordList(List<String> names, ConsentRecord entry) {
    super(names, singletonList(entry));
  }

}
