/*
 * Shows an ActorEntity in the actor_item layout: an image view receives the actor through
 * ImageBinderKt.setActorItemImage and a text view receives the actor's full name. mapBindings
 * fills a four-slot array that the constructor splits into the card field and three private views.
 * Only setActor and invalidateAll change state. Both set a bit in mDirtyFlags and request a
 * rebind. executeBindings then reads the actor once and writes both views. No objects are
 * observed, so nothing else triggers a pass.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.drameria.R;
import com.drameria.model.entites.ActorEntity;
import com.drameria.view.adapters.binder.ImageBinderKt;

public class ActorItemBindingImpl extends ActorItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; only the card is found by id, in slot 3, while slots 0 to 2 come
        // from binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actorItemParentView, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ActorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, bindings[1] is the image view and bindings[2] the name text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // A full invalidation makes the first pass write both views even while the actor is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full refresh and lies inside mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is routed to setActor; any other id returns false and changes nothing.
        if (1 == variableId) {
            setActor((ActorEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActor(@Nullable ActorEntity Actor) {
        this.mActor = Actor;
        synchronized(this) {
            // Flag 0 (0x1) records a new actor for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the local field count is 0 and nothing was registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String actorFullname = null;
        ActorEntity actor = mActor;

        // Mask 0x3 covers both a new actor and a full refresh; with a null actor the name stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (actor != null) {
                    // read actor.fullname
                    actorFullname = actor.getFullname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the whole entity, including null, so the image is rebound whenever the actor
            // changes.
            ImageBinderKt.setActorItemImage(this.mboundView1, actor);
            // Both views are written together so the name and image always come from the same
            // actor.
            TextViewBindingAdapter.setText(this.mboundView2, actorFullname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actor
        flag 1 (0x2L): null
    flag mapping end*/
}
