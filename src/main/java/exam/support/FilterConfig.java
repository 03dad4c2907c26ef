/*
 * Holds a set of optional values (seventeen Criterion children, several strings, an int, booleans
 * and two Clause lists) and serializes them through Externalizable in one fixed field order. Each
 * setter stores its value, raises a matching has-flag and returns this, so calls can be chained.
 * writeExternal uses the has-flags to decide which optional values go on the wire, each preceded
 * by a boolean marker. readExternal reads in the identical order and routes every value through
 * its setter. The two methods must change in lockstep: adding, removing or reordering a field in
 * one but not the other misaligns every later read.
 */
package exam.support;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class FilterConfig implements Externalizable {
    /**
     * Each Criterion field pairs with the boolean after it. The boolean, not a null test, decides
     * whether writeExternal emits that child, and the setters refuse null, so setting through them
     * keeps a true flag paired with a non-null child.
     */
    public Criterion privateChild = null;
    public boolean hasPrivateChild;
    public Criterion packageChild = null;
    public boolean hasPackageChild;
    public Criterion protectedChild = null;
    public boolean hasProtectedChild;
    public Criterion newChild = null;
    public boolean hasNewChild;
    public Criterion tryChild = null;
    public boolean hasTryChild;
    public Criterion caseChild = null;
    public boolean hasCaseChild;
    public Criterion elseChild = null;
    public boolean hasElseChild;
    public Criterion gotoChild = null;
    public boolean hasGotoChild;
    public Criterion thisChild = null;
    public boolean hasThisChild;
    public Criterion breakChild = null;
    public boolean hasBreakChild;
    public Criterion catchChild = null;
    public boolean hasCatchChild;
    public Criterion classChild = null;
    public boolean hasClassChild;
    public Criterion constChild = null;
    public boolean hasConstChild;
    public Criterion finalChild = null;
    public boolean hasFinalChild;
    public Criterion superChild = null;
    public boolean hasSuperChild;
    public Criterion throwChild = null;
    public boolean hasThrowChild;
    public Criterion whileChild = null;
    public boolean hasWhileChild;
    /**
     * name, level and comment are written on every serialization whatever their has-flag, so their
     * defaults ("" and 0) travel even when never set.
     */
    public String name = "";
    public boolean hasName;
    public int level = 0;
    public boolean hasLevel;
    public String comment = "";
    public boolean hasComment;
    /**
     * returnText, implementsText, tryText, caseText, altName and label are optional on the wire.
     * Their has-flag, not whether the string is empty, decides if they are written.
     */
    public String returnText = "";
    public boolean hasReturnText;
    public String implementsText = "";
    public boolean hasImplementsText;
    public String tryText = "";
    public boolean hasTryText;
    public String caseText = "";
    public boolean hasCaseText;
    public String altName = "";
    public boolean hasAltName;
    public boolean finallyFlag = false;
    public boolean hasLevelValue;
    /**
     * Both lists start empty. Each is written as an int count followed by that many Clause
     * payloads, with the primary list first.
     */
    public List<Clause> primaryClauses = new ArrayList<>();
    public List<Clause> secondaryClauses = new ArrayList<>();
    /**
     * interfaceFlag, strictFlag and interfaceValue are always written as plain booleans. Their
     * has-flags only record a setter call, and reading leaves them true.
     */
    public boolean interfaceFlag = false;
    public boolean hasInterfaceFlag;
    public String label = "";
    public boolean hasLabel;
    public boolean strictFlag = false;
    public boolean hasStrictFlag;
    public boolean interfaceValue = false;
    public boolean hasInterfaceValue;

    public boolean getFinallyFlag() {
        return finallyFlag;
    }

    /**
     * Reports whether setLabel has been called, not whether label is non-empty: after setLabel("")
     * this returns true while getLabel returns "".
     */
    public boolean isLabeled() {
        return hasLabel;
    }

    /**
     * writeExternal takes its clause count from this at the moment of writing.
     */
    public int getSecondaryClauseCount() {
        return secondaryClauses.size();
    }

    public boolean isTryTextSet() {
        return hasTryText;
    }

    /**
     * Externalizable deserialization creates the object through this public no-argument
     * constructor before calling readExternal, so it must stay public and parameterless.
     */
    public FilterConfig() {
        super();
    }

    public Criterion getTryChild() {
        return tryChild;
    }

    public Criterion getClassChild() {
        return classChild;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes what
     * writeExternal emits.
     */
    public List<Clause> getPrimaryClauses() {
        return primaryClauses;
    }

    public Criterion getBreakChild() {
        return breakChild;
    }

    public Criterion getGotoChild() {
        return gotoChild;
    }

    public String getCaseText() {
        return caseText;
    }

    public Criterion getPackageChild() {
        return packageChild;
    }

    public Criterion getThisChild() {
        return thisChild;
    }

    public int getLevel() {
        return level;
    }

    public Criterion getProtectedChild() {
        return protectedChild;
    }

    public Criterion getCaseChild() {
        return caseChild;
    }

    public String getTryText() {
        return tryText;
    }

    public Criterion getElseChild() {
        return elseChild;
    }

    /**
     * Reads fields in exactly the order writeExternal writes them. For each true Criterion marker
     * it builds a fresh Criterion, fills it from the stream and passes it through the setter,
     * which raises the has-flag. An IOException from any read leaves the object partly filled with
     * whatever was read before it.
     */
    @Override
    public void readExternal(ObjectInput objectInput) throws IOException {
        boolean flag;
        // This is the first of seventeen present or absent markers, in the order private, package,
        // protected, new, try, case, else, goto, this, break, catch, class, const, final, super,
        // throw, while.
        flag = objectInput.readBoolean();
        if (flag) {
            Criterion cc = new Criterion();
            cc.readExternal(objectInput);
            setPrivateChild(cc);
        }
        flag = objectInput.readBoolean();
        if (flag) {
            Criterion cc = new Criterion();
            cc.readExternal(objectInput);
            setPackageChild(cc);
        }
        flag = objectInput.readBoolean();
        if (flag) {
            Criterion cc = new Criterion();
            cc.readExternal(objectInput);
            setProtectedChild(cc);
        }
        flag = objectInput.readBoolean();
        if (flag) {
            Criterion cc = new Criterion();
            cc.readExternal(objectInput);
            setNewChild(cc);
        }
        flag = objectInput.readBoolean();
        if (flag) {
            Criterion cc = new Criterion();
            cc.readExternal(objectInput);
            setTryChild(cc);
        }
        flag = objectInput.readBoolean();
        if (flag) {
            Criterion cc = new Criterion();
            cc.readExternal(objectInput);
            setCaseChild(cc);
        }
        flag = objectInput.readBoolean();
        if (flag) {
            Criterion cc = new Criterion();
            cc.readExternal(objectInput);
            setElseChild(cc);
        }
        flag = objectInput.readBoolean();
        if (flag) {
            Criterion cc = new Criterion();
            cc.readExternal(objectInput);
            setGotoChild(cc);
        }
        flag = objectInput.readBoolean();
        if (flag) {
            Criterion cc = new Criterion();
            cc.readExternal(objectInput);
            setThisChild(cc);
        }
        flag = objectInput.readBoolean();
        if (flag) {
            Criterion cc = new Criterion();
            cc.readExternal(objectInput);
            setBreakChild(cc);
        }
        flag = objectInput.readBoolean();
        if (flag) {
            Criterion cc = new Criterion();
            cc.readExternal(objectInput);
            setCatchChild(cc);
        }
        flag = objectInput.readBoolean();
        if (flag) {
            Criterion cc = new Criterion();
            cc.readExternal(objectInput);
            setClassChild(cc);
        }
        flag = objectInput.readBoolean();
        if (flag) {
            Criterion cc = new Criterion();
            cc.readExternal(objectInput);
            setConstChild(cc);
        }
        flag = objectInput.readBoolean();
        if (flag) {
            Criterion cc = new Criterion();
            cc.readExternal(objectInput);
            setFinalChild(cc);
        }
        flag = objectInput.readBoolean();
        if (flag) {
            Criterion cc = new Criterion();
            cc.readExternal(objectInput);
            setSuperChild(cc);
        }
        flag = objectInput.readBoolean();
        if (flag) {
            Criterion cc = new Criterion();
            cc.readExternal(objectInput);
            setThrowChild(cc);
        }
        flag = objectInput.readBoolean();
        if (flag) {
            Criterion cc = new Criterion();
            cc.readExternal(objectInput);
            setWhileChild(cc);
        }
        String temp;
        // name, level and comment have no marker on the wire, so reading always calls their
        // setters and leaves hasName, hasLevel and hasComment true.
        temp = objectInput.readUTF();
        setName(temp);
        int itemp;
        itemp = objectInput.readInt();
        setLevelValue(itemp);
        temp = objectInput.readUTF();
        setComment(temp);
        // Five optional strings follow, each as a boolean and then, only if it is true, a UTF
        // string. A false marker leaves the field at its current value and flag.
        if (objectInput.readBoolean()) {
            temp = objectInput.readUTF();
            setReturnText(temp);
        }
        if (objectInput.readBoolean()) {
            temp = objectInput.readUTF();
            setImplementsText(temp);
        }
        if (objectInput.readBoolean()) {
            temp = objectInput.readUTF();
            setTryText(temp);
        }
        if (objectInput.readBoolean()) {
            temp = objectInput.readUTF();
            setCaseText(temp);
        }
        if (objectInput.readBoolean()) {
            temp = objectInput.readUTF();
            setAltName(temp);
        }
        boolean btemp;
        btemp = objectInput.readBoolean();
        setFinallyFlag(btemp);

        // A count of 0, or any negative count, reads no clauses; otherwise exactly that many
        // Clause payloads are consumed. Clauses are appended after whatever the list already
        // holds.
        itemp = objectInput.readInt();
        for (int i = 0; i < itemp; ++i) {
            Clause clause = new Clause();
            clause.readExternal(objectInput);
            primaryClauses.add(clause);
        }

        itemp = objectInput.readInt();
        for (int i = 0; i < itemp; ++i) {
            Clause clause = new Clause();
            clause.readExternal(objectInput);
            secondaryClauses.add(clause);
        }
        // interfaceFlag, then the optional label, then strictFlag and interfaceValue close the
        // record, matching the last writes of writeExternal.
        btemp = objectInput.readBoolean();
        setInterfaceFlag(btemp);

        if (objectInput.readBoolean()) {
            temp = objectInput.readUTF();
            setLabel(temp);
        }
        btemp = objectInput.readBoolean();
        setStrictFlag(btemp);

        btemp = objectInput.readBoolean();
        setInterfaceValue(btemp);
    }

    public int getPrimaryClauseCount() {
        return primaryClauses.size();
    }

    public String getLabel() {
        return label;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Example wire layout for a config whose only change is setTryChild(c): the booleans false,
     * false, false, false, true, then c's payload, then twelve more false booleans. Next come
     * writeUTF(""), writeInt(0), writeUTF(""), five false markers, finallyFlag false, and clause
     * counts 0 and 0. The record ends with interfaceFlag false, label marker false, strictFlag
     * false and interfaceValue false.
     */
    @Override
    public void writeExternal(ObjectOutput objectOutput)
            throws IOException {
        // Precondition: a true has-flag needs a non-null child, which the setters ensure by
        // rejecting null.
        objectOutput.writeBoolean(hasPrivateChild);
        if (hasPrivateChild) {
            privateChild.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(hasPackageChild);
        if (hasPackageChild) {
            packageChild.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(hasProtectedChild);
        if (hasProtectedChild) {
            protectedChild.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(hasNewChild);
        if (hasNewChild) {
            newChild.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(hasTryChild);
        if (hasTryChild) {
            tryChild.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(hasCaseChild);
        if (hasCaseChild) {
            caseChild.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(hasElseChild);
        if (hasElseChild) {
            elseChild.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(hasGotoChild);
        if (hasGotoChild) {
            gotoChild.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(hasThisChild);
        if (hasThisChild) {
            thisChild.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(hasBreakChild);
        if (hasBreakChild) {
            breakChild.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(hasCatchChild);
        if (hasCatchChild) {
            catchChild.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(hasClassChild);
        if (hasClassChild) {
            classChild.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(hasConstChild);
        if (hasConstChild) {
            constChild.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(hasFinalChild);
        if (hasFinalChild) {
            finalChild.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(hasSuperChild);
        if (hasSuperChild) {
            superChild.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(hasThrowChild);
        if (hasThrowChild) {
            throwChild.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(hasWhileChild);
        if (hasWhileChild) {
            whileChild.writeExternal(objectOutput);
        }
        // writeUTF uses modified UTF-8 and throws UTFDataFormatException when the encoded form
        // exceeds 65535 bytes, so name, comment and every optional string must stay within that
        // limit.
        objectOutput.writeUTF(name);
        objectOutput.writeInt(level);
        objectOutput.writeUTF(comment);
        objectOutput.writeBoolean(hasReturnText);
        if (hasReturnText) {
            objectOutput.writeUTF(returnText);
        }
        objectOutput.writeBoolean(hasImplementsText);
        if (hasImplementsText) {
            objectOutput.writeUTF(implementsText);
        }
        objectOutput.writeBoolean(hasTryText);
        if (hasTryText) {
            objectOutput.writeUTF(tryText);
        }
        objectOutput.writeBoolean(hasCaseText);
        if (hasCaseText) {
            objectOutput.writeUTF(caseText);
        }
        objectOutput.writeBoolean(hasAltName);
        if (hasAltName) {
            objectOutput.writeUTF(altName);
        }
        objectOutput.writeBoolean(finallyFlag);
        // The loop indexes with get(i) up to the count taken here, so the list must not change
        // size while writing.
        int itemp = getPrimaryClauseCount();
        objectOutput.writeInt(itemp);
        for (int i = 0; i < itemp; ++i) {
            Clause temp = primaryClauses.get(i);
            temp.writeExternal(objectOutput);
        }

        itemp = getSecondaryClauseCount();
        objectOutput.writeInt(itemp);
        for (int i = 0; i < itemp; ++i) {
            Clause temp = secondaryClauses.get(i);
            temp.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(interfaceFlag);
        objectOutput.writeBoolean(hasLabel);
        if (hasLabel) {
            objectOutput.writeUTF(label);
        }
        objectOutput.writeBoolean(strictFlag);
        objectOutput.writeBoolean(interfaceValue);
    }

    public String getAltName() {
        return altName;
    }

    /**
     * String setters take any value, "" included, without checks, and always raise the has-flag.
     */
    public FilterConfig setName(String value) {
        hasName = true;
        name = value;
        return this;
    }

    public FilterConfig setCaseText(String value) {
        hasCaseText = true;
        caseText = value;
        return this;
    }

    /**
     * Criterion setters throw NullPointerException before touching any field, so a rejected call
     * leaves both the child and its flag as they were.
     */
    public FilterConfig setWhileChild(Criterion value) {
        if (value == null)
            throw new NullPointerException();
        hasWhileChild = true;
        whileChild = value;
        return this;
    }

    public FilterConfig setConstChild(Criterion value) {
        if (value == null)
            throw new NullPointerException();
        hasConstChild = true;
        constChild = value;
        return this;
    }

    public FilterConfig setReturnText(String value) {
        hasReturnText = true;
        returnText = value;
        return this;
    }

    public FilterConfig setAltName(String value) {
        hasAltName = true;
        altName = value;
        return this;
    }

    public FilterConfig setLabel(String value) {
        hasLabel = true;
        label = value;
        return this;
    }

    public FilterConfig setThisChild(Criterion value) {
        if (value == null)
            throw new NullPointerException();
        hasThisChild = true;
        thisChild = value;
        return this;
    }

    /**
     * Raises hasLevel, and readExternal reaches level only through this setter.
     */
    public FilterConfig setLevelValue(int value) {
        hasLevel = true;
        level = value;
        return this;
    }

    public Criterion getNewChild() {
        return newChild;
    }

    public FilterConfig setSuperChild(Criterion value) {
        if (value == null)
            throw new NullPointerException();
        hasSuperChild = true;
        superChild = value;
        return this;
    }

    public FilterConfig setImplementsText(String value) {
        hasImplementsText = true;
        implementsText = value;
        return this;
    }

    public FilterConfig setNewChild(Criterion value) {
        if (value == null)
            throw new NullPointerException();
        hasNewChild = true;
        newChild = value;
        return this;
    }

    public FilterConfig setComment(String value) {
        hasComment = true;
        comment = value;
        return this;
    }

    public FilterConfig setElseChild(Criterion value) {
        if (value == null)
            throw new NullPointerException();
        hasElseChild = true;
        elseChild = value;
        return this;
    }

    /**
     * Boolean setters also raise a has-flag, but writeExternal ignores those flags and always
     * writes the value.
     */
    public FilterConfig setStrictFlag(boolean value) {
        hasStrictFlag = true;
        strictFlag = value;
        return this;
    }

    public FilterConfig setThrowChild(Criterion value) {
        if (value == null)
            throw new NullPointerException();
        hasThrowChild = true;
        throwChild = value;
        return this;
    }

    /**
     * A live list, as with getPrimaryClauses; its entries are written after all primary clauses.
     */
    public List<Clause> getSecondaryClauses() {
        return secondaryClauses;
    }

    public FilterConfig setCatchChild(Criterion value) {
        if (value == null)
            throw new NullPointerException();
        hasCatchChild = true;
        catchChild = value;
        return this;
    }

    public FilterConfig setInterfaceFlag(boolean value) {
        hasInterfaceFlag = true;
        interfaceFlag = value;
        return this;
    }

    public FilterConfig setCaseChild(Criterion value) {
        if (value == null)
            throw new NullPointerException();
        hasCaseChild = true;
        caseChild = value;
        return this;
    }

    public FilterConfig setInterfaceValue(boolean value) {
        hasInterfaceValue = true;
        interfaceValue = value;
        return this;
    }

    public Criterion getPrivateChild() {
        return privateChild;
    }

    public FilterConfig setTryChild(Criterion value) {
        if (value == null)
            throw new NullPointerException();
        hasTryChild = true;
        tryChild = value;
        return this;
    }

    public FilterConfig setProtectedChild(Criterion value) {
        if (value == null)
            throw new NullPointerException();
        hasProtectedChild = true;
        protectedChild = value;
        return this;
    }

    public FilterConfig setClassChild(Criterion value) {
        if (value == null)
            throw new NullPointerException();
        hasClassChild = true;
        classChild = value;
        return this;
    }

    public FilterConfig setBreakChild(Criterion value) {
        if (value == null)
            throw new NullPointerException();
        hasBreakChild = true;
        breakChild = value;
        return this;
    }

    public FilterConfig setFinalChild(Criterion value) {
        if (value == null)
            throw new NullPointerException();
        hasFinalChild = true;
        finalChild = value;
        return this;
    }

    /**
     * readExternal passes each freshly read Criterion through setters like this one, so after
     * reading the has-flag mirrors the marker that was read.
     */
    public FilterConfig setPrivateChild(Criterion value) {
        if (value == null)
            throw new NullPointerException();
        hasPrivateChild = true;
        privateChild = value;
        return this;
    }

    public FilterConfig setPackageChild(Criterion value) {
        if (value == null)
            throw new NullPointerException();
        hasPackageChild = true;
        packageChild = value;
        return this;
    }

    /**
     * setTryText("") makes isTryTextSet true and writes a true marker with an empty string, which
     * differs on the wire from never calling it.
     */
    public FilterConfig setTryText(String value) {
        hasTryText = true;
        tryText = value;
        return this;
    }

    public FilterConfig setFinallyFlag(boolean value) {
        hasLevelValue = true;
        finallyFlag = value;
        return this;
    }

    /**
     * Calling again replaces the earlier child, and the flag stays true.
     */
    public FilterConfig setGotoChild(Criterion value) {
        if (value == null)
            throw new NullPointerException();
        hasGotoChild = true;
        gotoChild = value;
        return this;
    }
}
