/*
 * A static wrapper that assigns a given AutofillId to a ViewStructure.
 */
package exam.support;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;

public final class AutofillHelper {
  public static void setAutofillId(ViewStructure structure,
      AutofillId autofillId) {
    structure.setAutofillId(autofillId);
  }
}
