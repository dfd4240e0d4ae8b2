package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import components.ProvidedValueHolder;
import values.ProvidedValue;

/**
 * Built with either an OnlineMusicFragment or a ProvidedValueHolder. With the fragment it is the
 * Cloud screen's pull-to-refresh listener (onRefresh()); handle() casts the target to ProvidedValueHolder,
 * so it needs the second constructor or it throws ClassCastException.
 */
public final class ValueSetterCallback implements SwipeRefreshLayout.OnRefreshListener, Deferred.DeferredHandler {

    public ValueSetterCallback(final OnlineMusicFragment target){
        this.target = target;
    }
    public ValueSetterCallback(final ProvidedValueHolder target){this.target = target;}
    public final Object target;

    /**
     * Pull to refresh: with a connection the catalogue is loaded again and the spinner stops;
     * without one a dialog offers the Wi-Fi settings, and either button stops the spinner.
     */
    @Override
    public void onRefresh() {
        OnlineMusicFragment fragment = (OnlineMusicFragment) this.target;
        if (fragment.isNetworkAvailable()) {
            fragment.connectionText.setVisibility(View.GONE);
            fragment.onlineLayout.setVisibility(View.VISIBLE);
            fragment.loadSongsFromFirebase();
            fragment.swipeRefresh.setRefreshing(false);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            AlertController.AlertParams params = builder.P;
            params.mTitle = "No Internet Connection";
            params.mMessage = "Connect to Wi-Fi or mobile data to load online music.";
            params.mPositiveButtonText = "Settings";
            params.mPositiveButtonListener = new DialogClickListener(fragment);
            AlertDialog dialog = builder.create();
            // The dismiss button needs the dialog itself; buttons are built when it is shown.
            params.mNegativeButtonText = "Cancel";
            params.mNegativeButtonListener = new DialogDismissListener(fragment, dialog);
            dialog.show();
        }
    }

    @Override
    public void handle(final Provider result) {
        ((ProvidedValueHolder)this.target).valueRef.set((ProvidedValue) result.get());
    }
}
