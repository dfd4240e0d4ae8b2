// Stand-in for Firebase App Check, an app-integrity component: it only records the provider installed.
package firebasecomponents;

import firebaseproviders.ComponentProvider;

public class AppComponent {
    public ComponentProvider provider;

    public void installProvider(ComponentProvider provider) {
        this.provider = provider;
    }
}
