// Stand-in for Firebase App Check, an app-integrity component: it only records the provider factory installed.
package com.google.firebase.appcheck;

import firebaseproviders.ComponentProvider;

public class FirebaseAppCheck {
    public ComponentProvider provider;

    public void installAppCheckProviderFactory(ComponentProvider provider) {
        this.provider = provider;
    }
}
