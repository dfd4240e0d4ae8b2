// Stand-in for the ad SDK's object wrapper handed across its binder interfaces.
package wrapper;

public interface Handle {
}
