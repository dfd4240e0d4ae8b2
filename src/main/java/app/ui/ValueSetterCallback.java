package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import components.ProvidedValueHolder;
import inject.DeferredSource;
import inject.ValueProvider;
import values.ProvidedValue;

/**
 * Built with either an OnlineMusicFragment or a ProvidedValueHolder. handle() casts the target to
 * ProvidedValueHolder, so it needs the second constructor or it throws ClassCastException.
 */
public final class ValueSetterCallback implements SwipeRefreshLayout.h_2, DeferredSource.Handler {

    public ValueSetterCallback(final OnlineMusicFragment target){
        this.target = target;
    }
    public ValueSetterCallback(final ProvidedValueHolder target){this.target = target;}
    public final Object target;

    @Override
    public void handle(final ValueProvider result) {
        ((ProvidedValueHolder)this.target).valueRef.set((ProvidedValue) result.get());
    }
}
