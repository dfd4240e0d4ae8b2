// Stand-in for the type of a value that Firebase components provide (only a cast target in the code).
package values;

public interface ProvidedValue {
}
