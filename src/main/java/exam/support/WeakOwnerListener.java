/*
 * Listener that holds its Tasks owner only weakly; dispatch drops the result once the owner is
 * collected, and otherwise posts a DispatchTask to the owner's handler.
 */
package exam.support;

import java.lang.ref.WeakReference;

public final class WeakOwnerListener extends ListenerBase
    {
    public final WeakReference ownerRef;

    public WeakOwnerListener(Tasks owner) {
        super();
        this.ownerRef = new WeakReference(owner);
        }
    @Override
    public final void dispatch(final ResultParcel parcel) {
        Tasks owner = (Tasks)this.ownerRef.get();
        if (owner == null) {
        return;
        } else {
        Tasks.getHandler(owner).post(new DispatchTask(this, owner, owner, parcel));
        }
        }
    }
