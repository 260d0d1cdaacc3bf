/*
 * Binds the views of the address-manager list item layout to typed fields, so callers don't repeat
 * lookups. Callers get an instance from either inflate overload, which inflates the layout and
 * hands its root to bind. They can also call bind directly on a view already inflated from that
 * layout. bind looks up each required child by ID and stops at the first one that is missing. The
 * resulting object only holds the references.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;
import com.scott.xwidget.widget.XLinearLayout;

public final class ItemMineAddressManagerBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; bind casts it to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XLinearLayout cl1;

    @NonNull
    public final XLinearLayout cl2;

    @NonNull
    public final XLinearLayout cl3;

    /**
     * Same object as rootView: bind assigns the cast root here instead of looking up a child.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageFilterView ivEdit;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDefaultAddress;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    /**
     * Private, so instances come only from bind, which passes a view for every argument after
     * checking each lookup.
     */
    private ItemMineAddressManagerBinding(@NonNull ConstraintLayout rootView, @NonNull XLinearLayout cl1,
            @NonNull XLinearLayout cl2, @NonNull XLinearLayout cl3, @NonNull ConstraintLayout clContent,
            @NonNull ImageFilterView ivEdit, @NonNull ImageView ivSelected, @NonNull TextView tvAddress,
            @NonNull TextView tvDefaultAddress, @NonNull TextView tvDel, @NonNull TextView tvName,
            @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.clContent = clContent;
        this.ivEdit = ivEdit;
        this.ivSelected = ivSelected;
        this.tvAddress = tvAddress;
        this.tvDefaultAddress = tvDefaultAddress;
        this.tvDel = tvDel;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have no parent to produce layout params
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineAddressManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout root; with true, LayoutInflater would
        // return the parent, and bind would then search the wrong view. The parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.item_mine_address_manager, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineAddressManagerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its ID in id before searching. When a lookup returns null and breaks
        // out of this block, id still names the view that was missing, so the code after the block
        // can report it.
        missingId: {
            id = R.id.cl_1;
            XLinearLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.cl_2;
            XLinearLayout cl2 = ViewBindings.findChildViewById(rootView, id);
            if (cl2 == null) {
                break missingId;
            }

            id = R.id.cl_3;
            XLinearLayout cl3 = ViewBindings.findChildViewById(rootView, id);
            if (cl3 == null) {
                break missingId;
            }

            // The root is cast, not searched for; a root that is not a ConstraintLayout throws
            // ClassCastException here instead of the missing-view error.
            ConstraintLayout cl_content = (ConstraintLayout) rootView;

            id = R.id.iv_edit;
            ImageFilterView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_default_address;
            TextView tvDefaultAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultAddress == null) {
                break missingId;
            }

            id = R.id.tv_del;
            TextView tvDel = ViewBindings.findChildViewById(rootView, id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            return new ItemMineAddressManagerBinding((ConstraintLayout) rootView, cl1, cl2, cl3, cl_content,
                    ivEdit, ivSelected, tvAddress, tvDefaultAddress, tvDel, tvName, tvPhone);
        }
        // Reached only through a break. For example, if tv_del is absent, the lookups through
        // tv_default_address succeed and id holds R.id.tv_del. The message then ends with that
        // ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
