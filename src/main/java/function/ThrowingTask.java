/*
 * Empty generic marker interface; it declares no methods using T.
 */
package function;

public interface ThrowingTask<T> {
}
