/*
 * Binds a password-entry keypad: twelve key text views, a title, a quantity-selection indicator
 * and two event containers. The constructor tags each digit key with its digit. One click
 * listener, set as variable 1, is attached to all twelve keys when executeBindings runs. Setting
 * the listener marks bit 0x1, invalidateAll marks bit 0x2, and either bit makes the next pass
 * reattach the listener.
 */
package flc.ast.databinding;

import android.view.View;

import flc.ast.R;

public class ActivityEnterPasswordBindingImpl extends ActivityEnterPasswordBinding   {

    /**
     * Only four views are found by id, in slots 13 to 16. Slots 1 to 12 hold the twelve key text
     * views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 13);
        sViewsWithIds.put(R.id.tvTitle, 14);
        sViewsWithIds.put(R.id.passwordIndicator, 15);
        sViewsWithIds.put(R.id.event5Container, 16);
    }

    // bit 0x1: click listener changed, bit 0x2: full rebind
    public long mDirtyFlags = -1;

    public ActivityEnterPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seventeen entries: the root in slot 0, the keys in 1 to 12 and the four ids in 13 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ActivityEnterPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (stark.common.basic.view.container.StkEvent1Container) bindings[13], (stark.common.basic.view.container.StkEvent5Container) bindings[16], (flc.ast.view.QuantitySelectionView) bindings[15], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[14]);
        // digit keys carry their digit as tag
        this.key0.setTag("0");
        this.key1.setTag("1");
        this.key2.setTag("2");
        this.key3.setTag("3");
        this.key4.setTag("4");
        this.key5.setTag("5");
        this.key6.setTag("6");
        this.key7.setTag("7");
        this.key8.setTag("8");
        this.key9.setTag("9");
        // The delete and forgot keys get a null tag. A click handler reading tags gets a digit string
        // only from the ten digit keys.
        this.tvKeyDelete.setTag(null);
        this.tvKeyForgot.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This runs after the tags are set, so the first pass only has to attach listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Variable id 1 is the click listener, and the cast throws ClassCastException if
            // another type is passed. Any other id returns false, which tells the caller the
            // variable was not accepted.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // The lock guards only the flag; the field write above happens outside it.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 and then requests a rebind, so the new listener is
        // attached on a later pass rather than immediately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then clears the flags under the lock, so a change made while this runs
            // sets a fresh bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // Mask 0x3 matches bit 0x1 or bit 0x2. For example, after the constructor the flags are
        // 0x2, and 0x2 & 0x3 = 0x2, so the current listener is applied even if it is still null. A
        // null listener removes the keys' click listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.key0.setOnClickListener(clickListener);
            this.key1.setOnClickListener(clickListener);
            this.key2.setOnClickListener(clickListener);
            this.key3.setOnClickListener(clickListener);
            this.key4.setOnClickListener(clickListener);
            this.key5.setOnClickListener(clickListener);
            this.key6.setOnClickListener(clickListener);
            this.key7.setOnClickListener(clickListener);
            this.key8.setOnClickListener(clickListener);
            this.key9.setOnClickListener(clickListener);
            this.tvKeyDelete.setOnClickListener(clickListener);
            this.tvKeyForgot.setOnClickListener(clickListener);
        }
    }
}
