/*
 * Holds a set of child nodes, strings, a count, boolean flags and two ListItem lists, and converts
 * them to and from a binary stream through Externalizable. Each setter stores its value and raises
 * a matching xxxSet flag. writeExternal uses the child and optional-text flags as presence markers
 * and writes a boolean before each such value. readExternal reads the same sequence back through
 * the setters. The two methods must keep the same field order, because the stream carries no field
 * names and any mismatch shifts every later read.
 */
package exam.support;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class ViewState implements Externalizable {

  /**
   * Each xxxSet flag starts false and turns true once its setter runs, even when the value given
   * equals the default. For children and the six optional texts, the flag decides whether
   * writeExternal emits the value.
   */
  public boolean gotoTextSet = false;

  public boolean breakChildSet = false;

  public boolean caseChildSet = false;

  public boolean catchChildSet = false;

  public boolean classChildSet = false;

  public boolean constChildSet = false;

  public boolean strictfpFlagSet = false;

  public boolean elseTextSet = false;

  public boolean privateChildSet = false;

  public boolean elseChildSet = false;

  public boolean finishedSet = false;

  public boolean finalChildSet = false;

  public boolean protectedChildSet = false;

  public boolean gotoChildSet = false;

  public boolean ifChildSet = false;

  public boolean labelSet = false;

  public boolean countSet = false;

  public boolean newChildSet = false;

  public boolean privateFlagSet = false;

  public boolean captionSet = false;

  public boolean forTextSet = false;

  public boolean newTextSet = false;

  public boolean superChildSet = false;

  public boolean tryTextSet = false;

  public boolean thisChildSet = false;

  public boolean throwChildSet = false;

  public boolean caseTextSet = false;

  public boolean tryChildSet = false;

  public boolean interfaceSet = false;

  public boolean whileChildSet = false;

  /**
   * Children stay null until their setter runs. The setters refuse null, so a true childSet flag
   * comes with a non-null child.
   */
  public ChildNode privateChild = null;

  public ChildNode ifChild = null;

  public ChildNode protectedChild = null;

  public ChildNode newChild = null;

  public ChildNode tryChild = null;

  public ChildNode caseChild = null;

  public ChildNode elseChild = null;

  public ChildNode gotoChild = null;

  public ChildNode thisChild = null;

  public ChildNode breakChild = null;

  public ChildNode catchChild = null;

  public ChildNode classChild = null;

  public ChildNode constChild = null;

  public ChildNode finalChild = null;

  public ChildNode superChild = null;

  public ChildNode throwChild = null;

  public ChildNode whileChild = null;

  /**
   * Written on every serialization with no presence marker, so the empty default is sent when the
   * label was never set.
   */
  public String label = "";

  public int count = 0;

  public String caption = "";

  public String forText = "";

  public String newText = "";

  public String tryText = "";

  public String caseText = "";

  public String elseText = "";

  /**
   * finished is written directly from this field, not from finishedSet.
   */
  public boolean finished = false;

  /**
   * Both lists are serialized as an int count followed by that many ListItem records, with items
   * before extraItems.
   */
  public List<ListItem> items = new ArrayList<ListItem>();

  public List<ListItem> extraItems = new ArrayList<ListItem>();

  public boolean privateFlag = false;

  /**
   * Unlike the other optional texts, gotoText is written near the end of the record, after
   * privateFlag.
   */
  public String gotoText = "";

  public boolean strictfpFlag = false;

  public boolean interfaceFlag = false;

  /**
   * Null is rejected before any state changes, so a failed call leaves both whileChild and
   * whileChildSet as they were. The method returns this so calls can be chained.
   */
  public ViewState setWhileChild(final ChildNode whileChild) {
    if (whileChild == null) {
      throw new NullPointerException();
    }
    this.whileChildSet = true;
    this.whileChild = whileChild;
    return this;
  }

  /**
   * Text setters do not check for null, but writeExternal passes label straight to writeUTF, so
   * label must be non-null by the time writeExternal runs.
   */
  public ViewState setLabel(final String label) {
    this.labelSet = true;
    this.label = label;
    return this;
  }

  public ViewState setThisChild(final ChildNode thisChild) {
    if (thisChild == null) {
      throw new NullPointerException();
    }
    this.thisChildSet = true;
    this.thisChild = thisChild;
    return this;
  }

  public ViewState setElseChild(final ChildNode elseChild) {
    if (elseChild == null) {
      throw new NullPointerException();
    }
    this.elseChildSet = true;
    this.elseChild = elseChild;
    return this;
  }

  public ViewState setCaption(final String caption) {
    this.captionSet = true;
    this.caption = caption;
    return this;
  }

  public ViewState setTryText(final String tryText) {
    this.tryTextSet = true;
    this.tryText = tryText;
    return this;
  }

  public ViewState setSuperChild(final ChildNode superChild) {
    if (superChild == null) {
      throw new NullPointerException();
    }
    this.superChildSet = true;
    this.superChild = superChild;
    return this;
  }

  public ViewState setForText(final String forText) {
    this.forTextSet = true;
    this.forText = forText;
    return this;
  }

  /**
   * Any int is accepted, including negative values, and it is stored and written unchanged.
   */
  public ViewState setCount(final int count) {
    this.countSet = true;
    this.count = count;
    return this;
  }

  public ViewState setTryChild(final ChildNode tryChild) {
    if (tryChild == null) {
      throw new NullPointerException();
    }
    this.tryChildSet = true;
    this.tryChild = tryChild;
    return this;
  }

  public ViewState setCatchChild(final ChildNode catchChild) {
    if (catchChild == null) {
      throw new NullPointerException();
    }
    this.catchChildSet = true;
    this.catchChild = catchChild;
    return this;
  }

  /**
   * finishedSet is raised even for false, so it records that the setter ran, not the value.
   */
  public ViewState setFinished(final boolean finished) {
    this.finishedSet = true;
    this.finished = finished;
    return this;
  }

  public ViewState setCaseChild(final ChildNode caseChild) {
    if (caseChild == null) {
      throw new NullPointerException();
    }
    this.caseChildSet = true;
    this.caseChild = caseChild;
    return this;
  }

  public ViewState setConstChild(final ChildNode constChild) {
    if (constChild == null) {
      throw new NullPointerException();
    }
    this.constChildSet = true;
    this.constChild = constChild;
    return this;
  }

  public ViewState setNewText(final String newText) {
    this.newTextSet = true;
    this.newText = newText;
    return this;
  }

  public ViewState setCaseText(final String caseText) {
    this.caseTextSet = true;
    this.caseText = caseText;
    return this;
  }

  public ViewState setPrivateFlag(final boolean privateFlag) {
    this.privateFlagSet = true;
    this.privateFlag = privateFlag;
    return this;
  }

  public ViewState setThrowChild(final ChildNode throwChild) {
    if (throwChild == null) {
      throw new NullPointerException();
    }
    this.throwChildSet = true;
    this.throwChild = throwChild;
    return this;
  }

  public ViewState setFinalChild(final ChildNode finalChild) {
    if (finalChild == null) {
      throw new NullPointerException();
    }
    this.finalChildSet = true;
    this.finalChild = finalChild;
    return this;
  }

  public ViewState setNewChild(final ChildNode newChild) {
    if (newChild == null) {
      throw new NullPointerException();
    }
    this.newChildSet = true;
    this.newChild = newChild;
    return this;
  }

  public ViewState setBreakChild(final ChildNode breakChild) {
    if (breakChild == null) {
      throw new NullPointerException();
    }
    this.breakChildSet = true;
    this.breakChild = breakChild;
    return this;
  }

  public ViewState setClassChild(final ChildNode classChild) {
    if (classChild == null) {
      throw new NullPointerException();
    }
    this.classChildSet = true;
    this.classChild = classChild;
    return this;
  }

  public ViewState setGotoChild(final ChildNode gotoChild) {
    if (gotoChild == null) {
      throw new NullPointerException();
    }
    this.gotoChildSet = true;
    this.gotoChild = gotoChild;
    return this;
  }

  public ViewState setIfChild(final ChildNode ifChild) {
    if (ifChild == null) {
      throw new NullPointerException();
    }
    this.ifChildSet = true;
    this.ifChild = ifChild;
    return this;
  }

  public ViewState setPrivateChild(final ChildNode privateChild) {
    if (privateChild == null) {
      throw new NullPointerException();
    }
    this.privateChildSet = true;
    this.privateChild = privateChild;
    return this;
  }

  public ViewState setProtectedChild(final ChildNode protectedChild) {
    if (protectedChild == null) {
      throw new NullPointerException();
    }
    this.protectedChildSet = true;
    this.protectedChild = protectedChild;
    return this;
  }

  /**
   * Reads each value in the order writeExternal wrote it and stores it through the setters, so the
   * xxxSet flag of every value read turns true. label, count, caption, finished, privateFlag,
   * strictfpFlag and interfaceFlag carry no presence marker, so their Set flags are true after any
   * successful read, even if the writer never set them. Values absent from the stream keep
   * whatever this instance already held.
   */
  public void readExternal(final ObjectInput in) throws IOException {
    // Each child slot starts with a presence boolean. When it is true, a ChildNode record follows;
    // a fresh ChildNode reads it before it is stored.
    if (in.readBoolean()) {
      final ChildNode privateChild = new ChildNode();
      privateChild.readExternal(in);
      setPrivateChild(privateChild);
    }
    if (in.readBoolean()) {
      final ChildNode ifChild = new ChildNode();
      ifChild.readExternal(in);
      setIfChild(ifChild);
    }
    if (in.readBoolean()) {
      final ChildNode protectedChild = new ChildNode();
      protectedChild.readExternal(in);
      setProtectedChild(protectedChild);
    }
    if (in.readBoolean()) {
      final ChildNode newChild = new ChildNode();
      newChild.readExternal(in);
      setNewChild(newChild);
    }
    if (in.readBoolean()) {
      final ChildNode tryChild = new ChildNode();
      tryChild.readExternal(in);
      setTryChild(tryChild);
    }
    if (in.readBoolean()) {
      final ChildNode caseChild = new ChildNode();
      caseChild.readExternal(in);
      setCaseChild(caseChild);
    }
    if (in.readBoolean()) {
      final ChildNode elseChild = new ChildNode();
      elseChild.readExternal(in);
      setElseChild(elseChild);
    }
    if (in.readBoolean()) {
      final ChildNode gotoChild = new ChildNode();
      gotoChild.readExternal(in);
      setGotoChild(gotoChild);
    }
    if (in.readBoolean()) {
      final ChildNode thisChild = new ChildNode();
      thisChild.readExternal(in);
      setThisChild(thisChild);
    }
    if (in.readBoolean()) {
      final ChildNode breakChild = new ChildNode();
      breakChild.readExternal(in);
      setBreakChild(breakChild);
    }
    if (in.readBoolean()) {
      final ChildNode catchChild = new ChildNode();
      catchChild.readExternal(in);
      setCatchChild(catchChild);
    }
    if (in.readBoolean()) {
      final ChildNode classChild = new ChildNode();
      classChild.readExternal(in);
      setClassChild(classChild);
    }
    if (in.readBoolean()) {
      final ChildNode constChild = new ChildNode();
      constChild.readExternal(in);
      setConstChild(constChild);
    }
    if (in.readBoolean()) {
      final ChildNode finalChild = new ChildNode();
      finalChild.readExternal(in);
      setFinalChild(finalChild);
    }
    if (in.readBoolean()) {
      final ChildNode superChild = new ChildNode();
      superChild.readExternal(in);
      setSuperChild(superChild);
    }
    if (in.readBoolean()) {
      final ChildNode throwChild = new ChildNode();
      throwChild.readExternal(in);
      setThrowChild(throwChild);
    }
    if (in.readBoolean()) {
      final ChildNode whileChild = new ChildNode();
      whileChild.readExternal(in);
      setWhileChild(whileChild);
    }
    // label, count and caption are read unconditionally, which matches writeExternal.
    setLabel(in.readUTF());
    setCount(in.readInt());
    setCaption(in.readUTF());
    // Five optional texts follow, each guarded by a presence boolean that was written from its
    // xxxTextSet flag.
    if (in.readBoolean()) {
      setForText(in.readUTF());
    }
    if (in.readBoolean()) {
      setNewText(in.readUTF());
    }
    if (in.readBoolean()) {
      setTryText(in.readUTF());
    }
    if (in.readBoolean()) {
      setCaseText(in.readUTF());
    }
    if (in.readBoolean()) {
      setElseText(in.readUTF());
    }
    setFinished(in.readBoolean());
    // n is taken from the stream, and a zero or negative count reads no items.
    final int n = in.readInt();
    for (int i = 0; i < n; i++) {
      final ListItem item = new ListItem();
      item.readExternal(in);
      // Items are appended, so reading into an instance that already holds items keeps the old
      // ones ahead of the new ones.
      this.items.add(item);
    }
    final int m = in.readInt();
    for (int j = 0; j < m; j++) {
      final ListItem extraItem = new ListItem();
      extraItem.readExternal(in);
      this.extraItems.add(extraItem);
    }
    // privateFlag comes before the presence boolean for gotoText, and strictfpFlag then
    // interfaceFlag close the record, mirroring the end of writeExternal.
    setPrivateFlag(in.readBoolean());
    if (in.readBoolean()) {
      setGotoText(in.readUTF());
    }
    setStrictfpFlag(in.readBoolean());
    setInterfaceFlag(in.readBoolean());
  }

  /**
   * Raises gotoTextSet, which makes writeExternal emit this text, so the value must then be
   * non-null.
   */
  public ViewState setGotoText(final String gotoText) {
    this.gotoTextSet = true;
    this.gotoText = gotoText;
    return this;
  }

  public ViewState setElseText(final String elseText) {
    this.elseTextSet = true;
    this.elseText = elseText;
    return this;
  }

  public ViewState setInterfaceFlag(final boolean interfaceFlag) {
    this.interfaceSet = true;
    this.interfaceFlag = interfaceFlag;
    return this;
  }

  public ViewState setStrictfpFlag(final boolean strictfpFlag) {
    this.strictfpFlagSet = true;
    this.strictfpFlag = strictfpFlag;
    return this;
  }

  /**
   * Writes 17 child slots, each a boolean followed by the child's record when true. Then come
   * label, count, caption, five optional texts as a boolean plus UTF, finished, the two counted
   * item lists, privateFlag, the optional gotoText, strictfpFlag and interfaceFlag. A fresh
   * instance therefore writes 17 false booleans, an empty label, 0, an empty caption, five false
   * booleans, false, the counts 0 and 0, and then four false booleans.
   */
  public void writeExternal(final ObjectOutput out) throws IOException {
    // The flag is written first so the reader knows whether a child record follows. The
    // dereference below depends on the setter's null check.
    out.writeBoolean(this.privateChildSet);
    if (this.privateChildSet) {
      this.privateChild.writeExternal(out);
    }
    out.writeBoolean(this.ifChildSet);
    if (this.ifChildSet) {
      this.ifChild.writeExternal(out);
    }
    out.writeBoolean(this.protectedChildSet);
    if (this.protectedChildSet) {
      this.protectedChild.writeExternal(out);
    }
    out.writeBoolean(this.newChildSet);
    if (this.newChildSet) {
      this.newChild.writeExternal(out);
    }
    out.writeBoolean(this.tryChildSet);
    if (this.tryChildSet) {
      this.tryChild.writeExternal(out);
    }
    out.writeBoolean(this.caseChildSet);
    if (this.caseChildSet) {
      this.caseChild.writeExternal(out);
    }
    out.writeBoolean(this.elseChildSet);
    if (this.elseChildSet) {
      this.elseChild.writeExternal(out);
    }
    out.writeBoolean(this.gotoChildSet);
    if (this.gotoChildSet) {
      this.gotoChild.writeExternal(out);
    }
    out.writeBoolean(this.thisChildSet);
    if (this.thisChildSet) {
      this.thisChild.writeExternal(out);
    }
    out.writeBoolean(this.breakChildSet);
    if (this.breakChildSet) {
      this.breakChild.writeExternal(out);
    }
    out.writeBoolean(this.catchChildSet);
    if (this.catchChildSet) {
      this.catchChild.writeExternal(out);
    }
    out.writeBoolean(this.classChildSet);
    if (this.classChildSet) {
      this.classChild.writeExternal(out);
    }
    out.writeBoolean(this.constChildSet);
    if (this.constChildSet) {
      this.constChild.writeExternal(out);
    }
    out.writeBoolean(this.finalChildSet);
    if (this.finalChildSet) {
      this.finalChild.writeExternal(out);
    }
    out.writeBoolean(this.superChildSet);
    if (this.superChildSet) {
      this.superChild.writeExternal(out);
    }
    out.writeBoolean(this.throwChildSet);
    if (this.throwChildSet) {
      this.throwChild.writeExternal(out);
    }
    out.writeBoolean(this.whileChildSet);
    if (this.whileChildSet) {
      this.whileChild.writeExternal(out);
    }
    // label and caption are written with no presence marker and must be non-null. writeUTF also
    // limits each one to 65535 bytes of modified UTF-8.
    out.writeUTF(this.label);
    out.writeInt(this.count);
    out.writeUTF(this.caption);
    out.writeBoolean(this.forTextSet);
    if (this.forTextSet) {
      out.writeUTF(this.forText);
    }
    out.writeBoolean(this.newTextSet);
    if (this.newTextSet) {
      out.writeUTF(this.newText);
    }
    out.writeBoolean(this.tryTextSet);
    if (this.tryTextSet) {
      out.writeUTF(this.tryText);
    }
    out.writeBoolean(this.caseTextSet);
    if (this.caseTextSet) {
      out.writeUTF(this.caseText);
    }
    out.writeBoolean(this.elseTextSet);
    if (this.elseTextSet) {
      out.writeUTF(this.elseText);
    }
    // The value of finished is sent, while finishedSet is not written at all.
    out.writeBoolean(this.finished);
    // The count goes first so readExternal knows how many ListItem records to read. For example,
    // two items write 2 and then two records.
    final int n = items();
    out.writeInt(n);
    for (int i = 0; i < n; i++) {
      this.items.get(i).writeExternal(out);
    }
    // extraItems follow the same count-then-records layout, right after items.
    final int m = getExtraItemCount();
    out.writeInt(m);
    for (int j = 0; j < m; j++) {
      this.extraItems.get(j).writeExternal(out);
    }
    out.writeBoolean(this.privateFlag);
    // gotoText sits after privateFlag in the stream, apart from the other optional texts, and
    // readExternal reads it at the same place.
    out.writeBoolean(this.gotoTextSet);
    if (this.gotoTextSet) {
      out.writeUTF(this.gotoText);
    }
    out.writeBoolean(this.strictfpFlag);
    out.writeBoolean(this.interfaceFlag);
  }

  /**
   * Returns null until setElseChild runs or a read finds elseChild present. The same holds for
   * every child getter.
   */
  public ChildNode getElseChild() {
    return this.elseChild;
  }

  public ChildNode getProtectedChild() {
    return this.protectedChild;
  }

  public ChildNode getTryChild() {
    return this.tryChild;
  }

  /**
   * Reports only the value; whether it was ever set is held in finishedSet.
   */
  public boolean getFinished() {
    return this.finished;
  }

  public ChildNode getCaseChild() {
    return this.caseChild;
  }

  public int getCount() {
    return this.count;
  }

  public String getCaseText() {
    return this.caseText;
  }

  public ChildNode getNewChild() {
    return this.newChild;
  }

  public ChildNode getPrivateChild() {
    return this.privateChild;
  }

  public String getElseText() {
    return this.elseText;
  }

  public ChildNode getIfChild() {
    return this.ifChild;
  }

  /**
   * Distinguishes a gotoText that was explicitly set to the empty string from the untouched
   * default, which getGotoText alone cannot do.
   */
  public boolean getGotoTextSet() {
    return this.gotoTextSet;
  }

  /**
   * True once setNewText has run, which is also what makes writeExternal emit newText.
   */
  public boolean getNewTextSet() {
    return this.newTextSet;
  }

  public String getCaption() {
    return this.caption;
  }

  public boolean getCaseTextSet() {
    return this.caseTextSet;
  }

  /**
   * writeExternal uses this size as the count it writes before the extra item records.
   */
  public int getExtraItemCount() {
    return this.extraItems.size();
  }

  /**
   * Returns the live list, so changes made through it are what the next writeExternal sends.
   */
  public List<ListItem> getExtraItems() {
    return this.extraItems;
  }

  public ChildNode getBreakChild() {
    return this.breakChild;
  }

  /**
   * Returns the size of items, not the list itself, and writeExternal writes it as the item count.
   */
  public int items() {
    return this.items.size();
  }

  public ChildNode getThisChild() {
    return this.thisChild;
  }

  public ChildNode getClassChild() {
    return this.classChild;
  }

  /**
   * Returns the list itself, so adding to it changes both items() and what writeExternal sends.
   */
  public List<ListItem> getItems() {
    return this.items;
  }

  public String getGotoText() {
    return this.gotoText;
  }

  public ChildNode getGotoChild() {
    return this.gotoChild;
  }
}
