// Stand-in for the realtime database's EventRegistration (obfuscated name): the base of a listener's registration.
package w6;

public abstract class g_2 {
}
