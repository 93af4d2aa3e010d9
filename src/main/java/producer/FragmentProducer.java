/*
 * Supplies a fragment's arguments bundle on demand so that navigation arguments can be read
 * lazily, and throws when the fragment has none.
 */
package producer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import functions.Function0Ext;

import lambdas.LambdaBase;

/** 27: the fragment's arguments, for its navigation arguments. */
public final class FragmentProducer extends LambdaBase implements Function0Ext {
    /**
     * Stored but not read; invoke does the same for every kind.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentProducer(int kind, Fragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The arguments are read at invoke time, so arguments set after construction are still
        // seen.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }
}
