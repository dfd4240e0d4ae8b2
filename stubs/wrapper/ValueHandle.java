// Stand-in for the ad SDK's wrapper around one object.
package wrapper;

public final class ValueHandle<T> implements Handle {
    public final T value;

    public ValueHandle(T value) {
        this.value = value;
    }
}
