/*
 * Empty marker interface that declares no methods and no type parameters.
 */
package function;

public interface ThrowingCallback {
}
