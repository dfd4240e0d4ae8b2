// Stand-in for an App Check provider factory: a token source that FirebaseAppCheck is given; it does nothing here.
package firebaseproviders;

public class ComponentProvider {
    public static final ComponentProvider INSTANCE = new ComponentProvider();
}
